package app.callbacks2;

import com.google.firebase.components.ComponentContainer;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.security.GeneralSecurityException;
import java.util.Set;

import app.handlers.ActionHandler;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersion;
import builders.HmacParamsBuilder;
import builders.KeyBuilder;
import bytes.ByteSequence;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentFactory;
import crypto.CryptoKey;
import formatting.Messages;
import keys.KeyParsingFunction;
import keys.SerializedKey;
import mac.CmacParameters;
import mac.CmacSerialization;
import mac.HmacParams;
import mac.HmacSerialization;
import mac.MacDefaults;
import protos.AesCmacKeyProto;
import protos.HmacKeyProto;
import protos.OutputPrefixTypeProto;
import secrets.SecretHolder;

/**
 * Library internals that the shrinker merged into SwitchDispatcher, with the two interfaces only
 * they implement: Firebase's component factories (ComponentFactory.create: kind 2 is
 * FirebaseInstallationsRegistrar's private component lambda, the default builds firebase-common's
 * DefaultUserAgentPublisher over the global LibraryVersion registrar) and Tink's key parsers
 * (KeyParsingFunction.parseKey: kind 6 is AesCmacProtoSerialization.parseKey, the default
 * HmacProtoSerialization.parseKey, over Tink's private variant and hash-type helpers and merged
 * key builders). Only those libraries would create or call them, and they reach members that no
 * served package makes public, so these lines are left out of the build. They stand here as they
 * stood in SwitchDispatcher.
 */
public final class SwitchDispatcherLibraryParts implements ComponentFactory, KeyParsingFunction {
    public final int kind;

    public SwitchDispatcherLibraryParts(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            default: {
                Set registrants = container.setOf(Qualified.unqualified(LibraryVersion.class));
                ActionHandler handler = ActionHandler.instance;
                // Double-checked locking: the outer check skips the lock once the handler exists,
                // and the re-check under the lock stops two threads from both creating one.
                if (handler == null) {
                    synchronized (ActionHandler.class) {
                        handler = ActionHandler.instance;
                        if (handler == null) {
                            handler = new ActionHandler(0);
                            ActionHandler.instance = handler;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(registrants, handler);
            }
        }
    }

    @Override
    public CryptoKey parseKey(SerializedKey keyData) throws GeneralSecurityException {
        switch (this.kind) {
            case 6:
                // A wrong type URL throws IllegalArgumentException, which lies outside the try
                // below and so is not turned into GeneralSecurityException.
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom((ByteString) keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyBuilder config = new KeyBuilder(12);
                    config.parameters = null;
                    config.value = null;
                    config.extra = MacDefaults.CMAC_VARIANT;
                    config.setKeySize(keyProto.getKeyValue().size());
                    int tagSize = keyProto.getParams().getTagSize();
                    // Tag sizes are accepted only from 10 to 16 bytes inclusive; 9 and 17 are
                    // rejected.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(Messages.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    config.value = tagSize;
                    config.extra = CmacSerialization.toVariant((OutputPrefixTypeProto) keyData.outputPrefixType);
                    CmacParameters parameters = config.buildParameters();
                    KeyBuilder config2 = new KeyBuilder(11);
                    config2.value = null;
                    config2.extra = null;
                    config2.parameters = parameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    config2.value = new SecretHolder(17, ByteSequence.copyFrom(keyBytes));
                    // idRequirement is passed through unchanged and may be null for keys that
                    // carry no output prefix.
                    config2.extra = (Integer) keyData.idRequirement;
                    return config2.buildKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto hmacKeyProto = HmacKeyProto.parseFrom((ByteString) keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (hmacKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParamsBuilder paramsBuilder = new HmacParamsBuilder();
                    paramsBuilder.keySize = null;
                    paramsBuilder.tagSize = null;
                    paramsBuilder.hashType = null;
                    paramsBuilder.variant = MacDefaults.HMAC_VARIANT;
                    paramsBuilder.keySize = Integer.valueOf(hmacKeyProto.getKeyValue().size());
                    // Here tag size is not checked up front, unlike the CMAC branch; validation is
                    // left to the params builder.
                    paramsBuilder.tagSize = Integer.valueOf(hmacKeyProto.getParams().getTagSize());
                    paramsBuilder.hashType = HmacSerialization.toHashType(hmacKeyProto.getParams().getHash());
                    paramsBuilder.variant = HmacSerialization.toVariant((OutputPrefixTypeProto) keyData.outputPrefixType);
                    HmacParams hmacParams = paramsBuilder.build();
                    KeyBuilder appConfig = new KeyBuilder(13);
                    appConfig.value = null;
                    appConfig.extra = null;
                    appConfig.parameters = hmacParams;
                    byte[] keyBytes = hmacKeyProto.getKeyValue().toByteArray();
                    appConfig.value = new SecretHolder(17, ByteSequence.copyFrom(keyBytes));
                    appConfig.extra = (Integer) keyData.idRequirement;
                    return appConfig.buildHmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }
}
