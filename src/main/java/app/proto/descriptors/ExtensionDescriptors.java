/*
 * Declares, at class initialization, a fixed set of extension descriptors that attach extra fields
 * to several options message types. Each field passes ExtensionFactory the extended type's default
 * instance, a field number, a field type and the Java class of the value. Singular extensions go
 * through create and repeated ones through createRepeated. Field numbers repeat across extendees
 * but never within one: 100 is used on five different option types, while FileOptions carries 101
 * to 104.
 */
package app.proto.descriptors;

import proto.ExtensionDescriptor;
import proto.ExtensionFactory;
import proto.FieldType;

import schema.ExtendeeOptions;
import schema.FieldOptionsDescriptor;
import schema.FileOptions;
import schema.EnumValueOptions;
import schema.MessageLite;
import schema.MethodOptions;
import schema.OneofOptions;
import schema.ServiceOptions;

public abstract class ExtensionDescriptors {
    /**
     * Message-typed singular extensions pass the message's default instance in both value slots.
     * The scalar ones below pass a plain default and null in the second slot.
     */
    public static final ExtensionDescriptor serviceMessageExtension = ExtensionFactory.create(ServiceOptions.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, ExtensionMessage.class);
    public static final ExtensionDescriptor enumValueMessageExtension = ExtensionFactory.create(EnumValueOptions.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, ExtensionMessage.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, ExtensionMessage.class);
    /**
     * The cast boxes the literal 0 to an Integer, so it matches the Integer value class given
     * last; the default passed is 0.
     */
    public static final ExtensionDescriptor enumValueIntExtension = ExtensionFactory.create(EnumValueOptions.DEFAULT_INSTANCE, (Object) 0, null, 101, FieldType.INT32, Integer.class);
    public static final ExtensionDescriptor fieldMessageExtension = ExtensionFactory.create(FieldOptionsDescriptor.DEFAULT_INSTANCE, FieldExtensionMessage.DEFAULT_INSTANCE, FieldExtensionMessage.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, FieldExtensionMessage.class);
    public static final ExtensionDescriptor fieldIntExtension = ExtensionFactory.create(FieldOptionsDescriptor.DEFAULT_INSTANCE, (Object) 0, null, 101, FieldType.INT32, Integer.class);
    /**
     * Repeated extensions take the element's default instance and no separate default value.
     */
    public static final ExtensionDescriptor oneofRepeatedExtension = ExtensionFactory.createRepeated(OneofOptions.DEFAULT_INSTANCE, MessageLite.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, MessageLite.class);
    public static final ExtensionDescriptor boolExtension = ExtensionFactory.create(OneofOptions.DEFAULT_INSTANCE, false, null, 101, FieldType.BOOL, Boolean.class);
    public static final ExtensionDescriptor methodRepeatedExtension = ExtensionFactory.createRepeated(MethodOptions.DEFAULT_INSTANCE, MessageLite.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, MessageLite.class);
    public static final ExtensionDescriptor fileIntExtension = ExtensionFactory.create(FileOptions.DEFAULT_INSTANCE, (Object) 0, null, 101, FieldType.INT32, Integer.class);
    /**
     * Elements of this repeated extension are FieldOptionsDescriptor messages, the same type that
     * fieldMessageExtension and fieldIntExtension extend.
     */
    public static final ExtensionDescriptor fileRepeatedExtension = ExtensionFactory.createRepeated(FileOptions.DEFAULT_INSTANCE, FieldOptionsDescriptor.DEFAULT_INSTANCE, 102, FieldType.MESSAGE, FieldOptionsDescriptor.class);
    /**
     * A further FileOptions extension needs a number other than 101 to 104, which are already
     * taken on that extendee.
     */
    public static final ExtensionDescriptor intExtension103 = ExtensionFactory.create(FileOptions.DEFAULT_INSTANCE, (Object) 0, null, 103, FieldType.INT32, Integer.class);
    public static final ExtensionDescriptor intExtension104 = ExtensionFactory.create(FileOptions.DEFAULT_INSTANCE, (Object) 0, null, 104, FieldType.INT32, Integer.class);
    public static final ExtensionDescriptor extendeeIntExtension = ExtensionFactory.create(ExtendeeOptions.DEFAULT_INSTANCE, (Object) 0, null, 101, FieldType.INT32, Integer.class);
    public static final ExtensionDescriptor extendeeRepeatedExtension = ExtensionFactory.createRepeated(ExtendeeOptions.DEFAULT_INSTANCE, FieldOptionsDescriptor.DEFAULT_INSTANCE, 102, FieldType.MESSAGE, FieldOptionsDescriptor.class);
}
