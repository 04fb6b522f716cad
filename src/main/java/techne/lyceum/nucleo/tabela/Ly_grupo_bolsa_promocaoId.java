/*
 * Composite key value for Ly_grupo_bolsa_promocao, holding the two id numbers in plain fields and
 * comparing by value, so two instances with the same pair are equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_grupo_bolsa_promocaoId implements Serializable {
	
    private static final long serialVersionUID=1L;
    private Long id_grupo_promocao;
    private Long id_bolsa_promocao;

    /**
     * Arguments go in key order: grupo id first, then bolsa id; both are Long, so swapping them
     * compiles but builds a different key.
     */
    public Ly_grupo_bolsa_promocaoId(Long id_grupo_promocao, Long id_bolsa_promocao) {
        this.id_grupo_promocao=id_grupo_promocao;
        this.id_bolsa_promocao=id_bolsa_promocao;
    }
    /**
     * JPA needs a public no-argument constructor to instantiate the key class before filling it
     * through the setters.
     */
    public Ly_grupo_bolsa_promocaoId() {}

    @Column(name="ID_GRUPO_PROMOCAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getId_grupo_promocao() {
        return this.id_grupo_promocao;
    }
    public void setId_grupo_promocao(Long id_grupo_promocao) {
        this.id_grupo_promocao=id_grupo_promocao;
    }

    @Column(name="ID_BOLSA_PROMOCAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getId_bolsa_promocao() {
        return this.id_bolsa_promocao;
    }
    public void setId_bolsa_promocao(Long id_bolsa_promocao) {
        this.id_bolsa_promocao=id_bolsa_promocao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(other instanceof Ly_grupo_bolsa_promocaoId)) {
            return false;
        }
        Ly_grupo_bolsa_promocaoId castOther = (Ly_grupo_bolsa_promocaoId) other;
        // Objects.equals treats two nulls as equal, so a key with both ids unset equals another
        // unset key.
        return Objects.equals(id_grupo_promocao, castOther.id_grupo_promocao)
                && Objects.equals(id_bolsa_promocao, castOther.id_bolsa_promocao);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id_grupo_promocao, id_bolsa_promocao);
    }
}
