/*
 * Maps LY_GRUPO_ELETIVAS rows, each identified by the four values curso, turno, curriculo and
 * grupo_disc, and carrying counts, credit and hour totals, descriptive text, one-character flags
 * and ten free-text fields. Every accessor reads or writes the inherited Entidade store under the
 * lowercase column name, so the class keeps no instance fields of its own. The four key getters
 * are mirrored by Ly_grupo_eletivasId, which getPK fills from them. Decimal setters round their
 * input to two places before storing it, so every non-null stored amount has scale 2.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
@IdClass(Ly_grupo_eletivasId.class)
@Table(name="LY_GRUPO_ELETIVAS")
public class Ly_grupo_eletivas extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * First of the four key parts; all four are required and each is limited to 20 characters.
     */
    @Id
    @Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }
    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Id
    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }
    public void setTurno(String turno) {
        super.put("turno", turno);
    }

    @Id
    @Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }
    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    @Id
    @Column(name="GRUPO_DISC", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo_disc() {
        return super.getString("grupo_disc");
    }
    public void setGrupo_disc(String grupo_disc) {
        super.put("grupo_disc", grupo_disc);
    }

    @Column(name="QTD", precision=3, scale=0)
    @Digits(integer=3, fraction=0)
    public Short getQtd() {
        return super.getShort("qtd");
    }
    public void setQtd(Short qtd) {
        super.put("qtd", qtd);
    }

    /**
     * The 10 integer and 2 fraction digits here are checked by Bean Validation on the value as
     * stored, after the setter has rounded it.
     */
    @Column(name="CREDITOS", precision=10, scale=2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getCreditos() {
        return super.getBigDecimal("creditos");
    }
    public void setCreditos(BigDecimal creditos) {
        // Rounding to two places with HALF_UP keeps the fraction within @Digits: 3.455 becomes
        // 3.46, 3.454 becomes 3.45 and 7 becomes 7.00; null is stored as null rather than passed
        // to setScale, which would throw.
        super.put("creditos", creditos == null ? null : creditos.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name="HORAS_AULA", precision=10, scale=2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getHoras_aula() {
        return super.getBigDecimal("horas_aula");
    }
    public void setHoras_aula(BigDecimal horas_aula) {
        // Same two-place HALF_UP rounding as creditos, so 12.5 is stored as 12.50 and 12.125 as
        // 12.13.
        super.put("horas_aula", horas_aula == null ? null : horas_aula.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name="HORAS_ESTAGIO", precision=10, scale=2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getHoras_estagio() {
        return super.getBigDecimal("horas_estagio");
    }
    public void setHoras_estagio(BigDecimal horas_estagio) {
        // Rounds like the other hour totals; a negative value such as -2.345 becomes -2.35, since
        // HALF_UP rounds away from zero on a tie.
        super.put("horas_estagio", horas_estagio == null ? null : horas_estagio.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name="HORAS_LAB", precision=10, scale=2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getHoras_lab() {
        return super.getBigDecimal("horas_lab");
    }
    public void setHoras_lab(BigDecimal horas_lab) {
        // Also rounded to scale 2; a value with more than 10 integer digits is not shortened by
        // rounding and still fails @Digits.
        super.put("horas_lab", horas_lab == null ? null : horas_lab.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name="DESCRICAO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name="SERIE", precision=3, scale=0)
    @Digits(integer=3, fraction=0)
    public Short getSerie() {
        return super.getShort("serie");
    }
    public void setSerie(Short serie) {
        super.put("serie", serie);
    }

    @Column(name="CATEGORIA_DISC", length=20)
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCategoria_disc() {
        return super.getString("categoria_disc");
    }
    public void setCategoria_disc(String categoria_disc) {
        super.put("categoria_disc", categoria_disc);
    }

    @Column(name="APROVACAO_OBRIG", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getAprovacao_obrig() {
        return super.getString("aprovacao_obrig");
    }
    public void setAprovacao_obrig(String aprovacao_obrig) {
        super.put("aprovacao_obrig", aprovacao_obrig);
    }

    /**
     * Like aprovacao_obrig, a nullable one-character value with no fixed set of accepted letters.
     */
    @Column(name="OBRIGATORIO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getObrigatorio() {
        return super.getString("obrigatorio");
    }
    public void setObrigatorio(String obrigatorio) {
        super.put("obrigatorio", obrigatorio);
    }

    /**
     * Also a nullable one-character value; the entity does not interpret it, only stores it.
     */
    @Column(name="PERMITE_ESCOLHA_NO_SITE", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getPermite_escolha_no_site() {
        return super.getString("permite_escolha_no_site");
    }
    public void setPermite_escolha_no_site(String permite_escolha_no_site) {
        super.put("permite_escolha_no_site", permite_escolha_no_site);
    }

    /**
     * First of ten free-text columns that share one pattern: nullable, up to 2000 characters, each
     * stored under its own lowercase key, so copying an accessor pair for a new field needs both
     * key strings changed to match.
     */
    @Column(name="FL_FIELD_01", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        return super.getString("fl_field_01");
    }
    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }

    @Column(name="FL_FIELD_02", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }
    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }

    @Column(name="FL_FIELD_03", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }
    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }

    @Column(name="FL_FIELD_04", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }
    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }

    @Column(name="FL_FIELD_05", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }
    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }

    @Column(name="FL_FIELD_06", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }
    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }

    @Column(name="FL_FIELD_07", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }
    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }

    @Column(name="FL_FIELD_08", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }
    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }

    @Column(name="FL_FIELD_09", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }
    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }

    /**
     * The setter below writes under fl_field_10, the same key this getter reads.
     */
    @Column(name="FL_FIELD_10", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return super.getString("fl_field_10");
    }
    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }

    @Transient
    public Serializable getPK() {
        // A fresh key object is filled from the four stored values on every call, so two calls
        // return distinct but equal keys, and edits to the returned key do not reach this entity.
        Ly_grupo_eletivasId pk=new Ly_grupo_eletivasId();
        pk.setCurso(getCurso());
        pk.setTurno(getTurno());
        pk.setCurriculo(getCurriculo());
        pk.setGrupo_disc(getGrupo_disc());
        return pk;
    }

}
