/*
 * Maps a row of LY_AJUSTE_COB_CURSO to a JPA entity. Its values are not held in fields but in the
 * inherited Entidade storage, under lowercase keys. The @Id getters chave, curso and ordem form a
 * composite key. That key must match Ly_ajuste_cob_cursoId property by property, as @IdClass
 * requires, and getPK copies the three values into a new instance of that class.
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
@IdClass(Ly_ajuste_cob_cursoId.class)
@Table(name = "LY_AJUSTE_COB_CURSO")
public class Ly_ajuste_cob_curso extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_ajuste_cob_curso() {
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
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Id
    @Column(name = "ORDEM", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOrdem() {
        return super.getLong("ordem");
    }

    public void setOrdem(Long ordem) {
        super.put("ordem", ordem);
    }

    @Column(name = "TURNO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }

    public void setTurno(String turno) {
        super.put("turno", turno);
    }

    @Column(name = "CURRICULO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    @Column(name = "SERIE", precision = 3)
    @Digits(integer = 3, fraction = 0)
    public Short getSerie() {
        return super.getShort("serie");
    }

    public void setSerie(Short serie) {
        super.put("serie", serie);
    }

    @Override
    @Transient
    public Serializable getPK() {
        // Each call returns a new key object built from the current values, and a null part is
        // copied as null. @Transient keeps getPK out of the column mapping.
        Ly_ajuste_cob_cursoId pk = new Ly_ajuste_cob_cursoId();
        pk.setChave(this.getChave());
        pk.setCurso(this.getCurso());
        pk.setOrdem(this.getOrdem());
        return pk;
    }
}
