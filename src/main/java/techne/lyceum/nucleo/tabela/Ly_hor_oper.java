/*
 * Maps one row of LY_HOR_OPER, keyed by turno, faculdade, dia_semana and aula, holding a class
 * slot's start and end time plus optional course, curriculum, series, order, duration and update
 * stamp columns. Every getter and setter goes through the inherited Entidade calls under a
 * lower-case key equal to the property name, so the class keeps no fields of its own. getPK
 * gathers the four @Id properties into a Ly_hor_operId, the class also named by @IdClass, so both
 * must list the same key properties with the same names and types.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@IdClass(Ly_hor_operId.class)
@Table(name = "LY_HOR_OPER")
public class Ly_hor_oper extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "TURNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }

    public void setTurno(String turno) {
        super.put("turno", turno);
    }

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }

    @Id
    @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
    @NotNull
    @Digits(integer = 1, fraction = 0)
    public Byte getDia_semana() {
        return super.getByte("dia_semana");
    }

    public void setDia_semana(Byte dia_semana) {
        super.put("dia_semana", dia_semana);
    }

    /**
     * Three integer digits allow aula values up to 999 in either sign, which still fits in a
     * Short.
     */
    @Id
    @Column(name = "AULA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getAula() {
        return super.getShort("aula");
    }

    public void setAula(Short aula) {
        super.put("aula", aula);
    }

    @Column(name = "HORAINI_AULA", nullable = false, length = 23)
    @NotNull
    public Date getHoraini_aula() {
        return super.getDate("horaini_aula");
    }

    public void setHoraini_aula(Date horaini_aula) {
        super.put("horaini_aula", horaini_aula);
    }

    @Column(name = "HORAFIM_AULA", nullable = false, length = 23)
    @NotNull
    public Date getHorafim_aula() {
        return super.getDate("horafim_aula");
    }

    public void setHorafim_aula(Date horafim_aula) {
        super.put("horafim_aula", horafim_aula);
    }

    @Column(name = "CURSO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Column(name = "CURRICULO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    @Column(name = "SERIE", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getSerie() {
        return super.getShort("serie");
    }

    public void setSerie(Short serie) {
        super.put("serie", serie);
    }

    @Column(name = "ORDEM", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getOrdem() {
        return super.getShort("ordem");
    }

    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }

    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStamp_atualizacao() {
        return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }

    @Column(name = "DURACAO_AULA", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getDuracao_aula() {
        return super.getBigDecimal("duracao_aula");
    }

    public void setDuracao_aula(BigDecimal duracao_aula) {
        // Rounds to two decimals with HALF_UP before storing, matching the column scale: 1.005
        // becomes 1.01, 1.234 becomes 1.23 and 45 becomes 45.00. A null duration is stored as null
        // instead of being passed to setScale, which would throw.
        super.put("duracao_aula", duracao_aula == null ? null : duracao_aula.setScale(2, RoundingMode.HALF_UP));
    }

    @Override
    @Transient
    public Serializable getPK() {
        Ly_hor_operId pk = new Ly_hor_operId();
        pk.setTurno(this.getTurno());
        pk.setFaculdade(this.getFaculdade());
        pk.setDia_semana(this.getDia_semana());
        pk.setAula(this.getAula());
        return pk;
    }
}
