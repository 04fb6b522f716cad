/*
 * Maps a row of LY_AJUSTE_COB_DISCIPLINA to a JPA entity keyed by chave and disciplina, both kept
 * in the inherited Entidade storage under lowercase keys. The two @Id getters must match
 * Ly_ajuste_cob_disciplinaId property by property, and getPK copies their current values into a
 * new instance of it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_ajuste_cob_disciplinaId.class)
@Table(name = "LY_AJUSTE_COB_DISCIPLINA")
public class Ly_ajuste_cob_disciplina extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_ajuste_cob_disciplina() {
    }

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Id
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    @Override
    @Transient
    public Serializable getPK() {
        // A new key is built on each call, so later setter calls do not change a key that was
        // already returned.
        Ly_ajuste_cob_disciplinaId pk = new Ly_ajuste_cob_disciplinaId();
        pk.setChave(this.getChave());
        pk.setDisciplina(this.getDisciplina());
        return pk;
    }
}
