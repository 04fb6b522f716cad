/*
 * Maps one row of LY_ALUNO_BLOQ_ENTRADA onto the map-backed Entidade base: a student code, a
 * reason, a required start date and an optional end date. Each setter puts its value under a
 * lowercase key, and the getter of the same name reads it back with the typed accessor for that
 * key. JPA takes the column mapping, and Bean Validation the constraints, from the annotations on
 * the getters. getPK exposes the single generated key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@Table(name="LY_ALUNO_BLOQ_ENTRADA")
public class Ly_aluno_bloq_entrada extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name="CHAVE", nullable=false, scale=0, precision=10)
    @Digits(integer=10, fraction=0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Column(name="MOTIVO", nullable=false, length=40)
    @NotNull
    @Size(max=40, message="deve ter no máximo {max} caracteres")
    public String getMotivo() {
        return super.getString("motivo");
    }

    public void setMotivo(String motivo) {
        super.put("motivo", motivo);
    }

    @Column(name="DT_INICIO", nullable=false, length=23)
    @NotNull
    public Date getDt_inicio() {
        return super.getDate("dt_inicio");
    }

    public void setDt_inicio(Date dt_inicio) {
        super.put("dt_inicio", dt_inicio);
    }

    @Column(name="DT_FIM", nullable=true, length=23)
    public Date getDt_fim() {
        return super.getDate("dt_fim");
    }

    public void setDt_fim(Date dt_fim) {
        super.put("dt_fim", dt_fim);
    }

    @Transient
    @Override
    public Serializable getPK() {
        return getChave();
    }

}
