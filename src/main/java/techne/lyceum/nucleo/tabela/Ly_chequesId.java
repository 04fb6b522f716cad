/*
 * Holds the five-part key of a LY_CHEQUES row; Ly_cheques uses it as its @IdClass and builds one
 * in getPK. Fields are filled either through the all-arguments constructor or through the setters.
 * equals and hashCode read the same five fields, so instances work as keys in sets and maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_chequesId implements Serializable {

    private static final long serialVersionUID = 1L;

    // Atributos
    private Short banco;
    private String agencia;
    private String conta_banco;
    private String serie;
    private String numero;

    // Bean
    public Ly_chequesId(final Short banco, final String agencia, final String conta_banco, final String serie, final String numero) {
        this.banco = banco;
        this.agencia = agencia;
        this.conta_banco = conta_banco;
        this.serie = serie;
        this.numero = numero;
    }

    /**
     * JPA needs a no-argument constructor to instantiate the key class; the fields stay null until
     * they are set.
     */
    public Ly_chequesId() {
    }

    // Coluna(s)
    @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0 )
    public Short getBanco() {
        return banco;
    }

    public void setBanco(final Short banco) {
        this.banco = banco;
    }

    @Column(name = "AGENCIA", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(final String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "CONTA_BANCO", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() {
        return conta_banco;
    }

    public void setConta_banco(final String conta_banco) {
        this.conta_banco = conta_banco;
    }

    @Column(name = "SERIE", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getSerie() {
        return serie;
    }

    public void setSerie(final String serie) {
        this.serie = serie;
    }

    @Column(name = "NUMERO", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getNumero() {
        return numero;
    }

    public void setNumero(final String numero) {
        this.numero = numero;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and it lets a subclass instance compare equal when its
        // five values match.
        if (!(obj instanceof Ly_chequesId)) {
            return false;
        }
        final Ly_chequesId other = (Ly_chequesId) obj;
        // Objects.equals treats two nulls as equal, so two keys with a null serie and otherwise
        // equal parts match. The other key's values are read through its getters.
        return Objects.equals(banco, other.getBanco()) && Objects.equals(agencia, other.getAgencia())
                && Objects.equals(conta_banco, other.getConta_banco()) && Objects.equals(serie, other.getSerie())
                && Objects.equals(numero, other.getNumero());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal keys hash alike. Changing a
        // field after the key is placed in a hash set or map changes its hash, and the entry can
        // then no longer be found.
        return Objects.hash(banco, agencia, conta_banco, serie, numero);
    }
}
