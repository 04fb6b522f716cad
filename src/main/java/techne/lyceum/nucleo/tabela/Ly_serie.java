/*
 * Maps one row of the LY_SERIE table to a JPA entity that keeps no fields of its own: every column
 * value is stored under a lower-case string key through the put and typed get methods inherited
 * from Entidade. The persistence provider reads and writes each column through its annotated
 * getter and setter. The four properties marked @Id together form the row's composite key,
 * mirrored by Ly_serieId. Bean Validation constraints on the getters bound string lengths and
 * digit counts. getPK gathers the four key values into a new Ly_serieId for callers that need the
 * identity as one object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
@IdClass(Ly_serieId.class)
@Table(name = "LY_SERIE")
public class Ly_serie extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;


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
     @Column(name = "CURRICULO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    @Id
     @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getSerie() {
        return super.getShort("serie");
    }

    public void setSerie(Short serie) {
        super.put("serie", serie);
    }

     @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

     @Column(name = "SERVICO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getServico() {
        return super.getString("servico");
    }

    public void setServico(String servico) {
        super.put("servico", servico);
    }

     @Column(name = "SERVICO_CRED", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getServico_cred() {
        return super.getString("servico_cred");
    }

    public void setServico_cred(String servico_cred) {
        super.put("servico_cred", servico_cred);
    }

     @Column(name = "ATLZ_MAX_DISCIP", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getAtlz_max_discip() {
        return super.getShort("atlz_max_discip");
    }

    public void setAtlz_max_discip(Short atlz_max_discip) {
        super.put("atlz_max_discip", atlz_max_discip);
    }

     @Column(name = "COMPLEMENTO1", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getComplemento1() {
        return super.getString("complemento1");
    }

    public void setComplemento1(String complemento1) {
        super.put("complemento1", complemento1);
    }

     @Column(name = "COMPLEMENTO2", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getComplemento2() {
        return super.getString("complemento2");
    }

    public void setComplemento2(String complemento2) {
        super.put("complemento2", complemento2);
    }

     @Column(name = "IDADE_MINIMA", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getIdade_minima() {
        return super.getLong("idade_minima");
    }

    public void setIdade_minima(Long idade_minima) {
        super.put("idade_minima", idade_minima);
    }

     @Column(name = "DIA_ANIV", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getDia_aniv() {
        return super.getLong("dia_aniv");
    }

    public void setDia_aniv(Long dia_aniv) {
        super.put("dia_aniv", dia_aniv);
    }

     @Column(name = "MES_ANIV", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getMes_aniv() {
        return super.getLong("mes_aniv");
    }

    public void setMes_aniv(Long mes_aniv) {
        super.put("mes_aniv", mes_aniv);
    }

     @Column(name = "CONSOLIDADA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getConsolidada() {
        return super.getString("consolidada");
    }

    public void setConsolidada(String consolidada) {
        super.put("consolidada", consolidada);
    }

     /**
      * No validation annotation applies, so any Date, including null, is accepted. The length
      * attribute only affects string-valued columns, so it places no limit on a Date.
      */
     @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public java.util.Date getStamp_atualizacao() {
        return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(java.util.Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }

     @Column(name = "DT_EXTINCAO", length = 23)
    public java.util.Date getDt_extincao() {
        return super.getDate("dt_extincao");
    }

    public void setDt_extincao(java.util.Date dt_extincao) {
        super.put("dt_extincao", dt_extincao);
    }

     @Column(name = "RESUMO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getResumo() {
        return super.getString("resumo");
    }

    public void setResumo(String resumo) {
        super.put("resumo", resumo);
    }

     @Column(name = "OBJETIVO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getObjetivo() {
        return super.getString("objetivo");
    }

    public void setObjetivo(String objetivo) {
        super.put("objetivo", objetivo);
    }

     @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }

     @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }

     @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }

     @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }

     @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }

     @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }

     @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }

     @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }

     @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }

     @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }


    @Transient
    public Serializable getPK() {
        Ly_serieId pk = new Ly_serieId();

        pk.setCurso(getCurso());
        pk.setTurno(getTurno());
        pk.setCurriculo(getCurriculo());
        pk.setSerie(getSerie());
        return pk;
    }

}
