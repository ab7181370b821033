/*
 * Value holder for whether onboarding is completed, compared and hashed by that one flag.
 */
package telrilin;

/**
 * UI state of the Onboarding screen.
 */
public final class OnboardingState {
    public final boolean isCompleted;

    public OnboardingState(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OnboardingState) && this.isCompleted == ((OnboardingState) obj).isCompleted);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isCompleted);
    }

    public final String toString() {
        // The text form uses the name OnboardingUiState, not the class name.
        return "OnboardingUiState(isCompleted=" + this.isCompleted + ")";
    }
}
