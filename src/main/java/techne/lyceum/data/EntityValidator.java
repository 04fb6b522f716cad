/*
 * Checks an object's values against the JPA annotations on its public getters. A getter on a
 * column that is not nullable must not return null, and each value must fit its column length. A
 * getter annotated with both EmbeddedId and AttributeOverrides is invoked, and the object it
 * returns is validated the same way. The first violation throws a LyceumException with a Mensagem
 * text. Reflection failures are printed and skipped, so checking goes on.
 */
package techne.lyceum.data;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public class EntityValidator {

    public void validarMethods(Object objeto) {
        Class classe = objeto.getClass();
        for (Method metodo : classe.getMethods()) {
            // Both annotations are required, so an embedded id without AttributeOverrides is not
            // checked.
            if (metodo.isAnnotationPresent(EmbeddedId.class) && metodo.isAnnotationPresent(AttributeOverrides.class)) {
                try {
                    Object id = metodo.invoke(objeto);
                    validarMethods(id);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (metodo.isAnnotationPresent(Column.class)) {
                Column column = metodo.getAnnotation(Column.class);
                Boolean isIdentity = isIdentity(metodo);
                validarColumnProperties(column, metodo, objeto, isIdentity);
            }
        }
    }

    private Boolean isIdentity(Method metodo) {
        // Returns true whenever the getter has both Id and GeneratedValue. That exempts the column
        // from the not-null check below.
        if (metodo.isAnnotationPresent(Id.class) && metodo.isAnnotationPresent(GeneratedValue.class)) {
            GeneratedValue generatedValue = metodo.getAnnotation(GeneratedValue.class);
            GenerationType generationType = generatedValue.strategy();
            if (generationType.equals(GenerationType.IDENTITY)) {
            }
            return true;
        }
        return false;
    }

    /**
     * Valida, conforme a anotação Column, se o valor retornado pelo getter
     * pode ser nulo e se seu comprimento ultrapassa o limite da coluna.
     */
    private void validarColumnProperties(Column column, Method metodo, Object objeto, Boolean isIdentity) {
        try {
            if ((!column.nullable()) && (!isIdentity)) {
                if (metodo.invoke(objeto) == null) {
                    // The name drops the first three characters, so getNome is reported as Nome.
                    String nomeAtributo = metodo.getName().substring(3);
                    throw new LyceumException(Mensagem.get("lyceum.data.validator.campo.nao.pode.ser.nulo", new Object[] { nomeAtributo }));
                }
            }
            if (metodo.invoke(objeto) != null) {
                if ((!metodo.getReturnType().equals(Boolean.class)) && (!metodo.getReturnType().equals(Date.class))) {
                    // Boolean and Date getters skip the length check. Any other value is measured
                    // through toString, so @Column(length = 10) with "Engenharia Civil" fails
                    // because 16 > 10, and an Integer 12345 counts as 5. JPA's default length of
                    // 255 applies when none is set.
                    if (column.length() < metodo.invoke(objeto).toString().length()) {
                        String nomeAtributo = metodo.getName().substring(3, 4).toLowerCase() + metodo.getName().substring(4);
                        throw new LyceumException(Mensagem.get("lyceum.data.validator.comprimento.campo.ultrapassou.limite", new Object[] { nomeAtributo, metodo.invoke(objeto).toString().length(), column.length() }));
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
