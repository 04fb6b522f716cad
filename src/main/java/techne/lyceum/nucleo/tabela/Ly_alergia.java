/*
 * Maps LY_ALERGIA to a JPA entity with a single generated key, alergia, and a required descricao,
 * both kept in the inherited Entidade storage. getPK returns the key value itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_ALERGIA")
public class Ly_alergia extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_alergia() {
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ALERGIA", nullable = false, precision = 10)
    @Digits(integer = 10, fraction = 0)
    public Long getAlergia() {
        return super.getLong("alergia");
    }

    public void setAlergia(Long alergia) {
        super.put("alergia", alergia);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 2000)
    @NotNull
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Override
    @Transient
    public Serializable getPK() {
        return this.getAlergia();
    }
}
