/*
 * Holds the three-part key of Ly_conceito_resposta (a Long, a String and a Short) as a value
 * object. equals and hashCode read the parts through the getters and treat a null part as equal
 * only to null, so keys can be compared and hashed even when partly filled.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conceito_respostaId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long chave_resp;
    private String tipo;
    private Short conceito;

    /**
     * The arguments come in key order: chave_resp, tipo, conceito.
     */
    public Ly_conceito_respostaId(Long chave_resp, String tipo, Short conceito)
    {
        this.chave_resp = chave_resp;
        this.tipo = tipo;
        this.conceito = conceito;
    }

    /**
     * JPA needs a no-argument constructor to create the key and then fill it through the setters.
     */
    public Ly_conceito_respostaId()
    {
    }

    @Column(name = "CHAVE_RESP", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave_resp()
    {
        return chave_resp;
    }

    public void setChave_resp(Long chave_resp)
    {
        this.chave_resp = chave_resp;
    }

    @Column(name = "TIPO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo()
    {
        return tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

    @Column(name = "CONCEITO", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getConceito()
    {
        return conceito;
    }

    public void setConceito(Short conceito)
    {
        this.conceito = conceito;
    }

    /**
     * All three parts must match; since the fields are typed Long, String and Short, each part is
     * only compared with a value of the same type.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof Ly_conceito_respostaId))
            return false;
        Ly_conceito_respostaId that = (Ly_conceito_respostaId) other;
        return (getChave_resp() == null ? that.getChave_resp() == null : getChave_resp().equals(that.getChave_resp()))
                && (getTipo() == null ? that.getTipo() == null : getTipo().equals(that.getTipo()))
                && (getConceito() == null ? that.getConceito() == null : getConceito().equals(that.getConceito()));
    }

    @Override
    public int hashCode()
    {
        // Uses 17 and the multiplier 37; with all parts null the result is 37 * (37 * (37 * 17)) =
        // 861101, and equal keys give equal hashes because equals reads the same three getters.
        int result = 17;
        result = 37 * result + (getChave_resp() == null ? 0 : getChave_resp().hashCode());
        result = 37 * result + (getTipo() == null ? 0 : getTipo().hashCode());
        result = 37 * result + (getConceito() == null ? 0 : getConceito().hashCode());
        return result;
    }

}
