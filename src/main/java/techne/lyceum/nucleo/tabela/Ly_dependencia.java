/*
 * Maps one row of the LY_DEPENDENCIA table as a JPA entity. Its column values live in the
 * inherited Entidade key-value store, not in fields of its own. Each getter reads, and each setter
 * writes, a lowercase key named after its column. The annotations on the getters carry both the
 * column mapping and the bean-validation limits. FACULDADE and DEPENDENCIA together form the
 * primary key: @IdClass ties them to Ly_dependenciaId, and getPK copies their current values into
 * a new instance of that class.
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

import techne.data.Entidade;

/**
 * Objeto entidade que representa a tabela LY_DEPENDENCIA
 */
@Entity
@IdClass(Ly_dependenciaId.class)
@Table(name = "LY_DEPENDENCIA")
public class Ly_dependencia extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;


    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    /**
     * Writes under the same key string the getter reads. If the two strings ever differ, a value
     * set here will not come back from getFaculdade.
     */
    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }

    @Id
    @Column(name = "DEPENDENCIA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDependencia() {
        return super.getString("dependencia");
    }

    public void setDependencia(String dependencia) {
        super.put("dependencia", dependencia);
    }

    @Column(name = "TIPO_DEPEND", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_depend() {
        return super.getString("tipo_depend");
    }

    public void setTipo_depend(String tipo_depend) {
        super.put("tipo_depend", tipo_depend);
    }

    @Column(name = "ATIVA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAtiva() {
        return super.getString("ativa");
    }

    public void setAtiva(String ativa) {
        super.put("ativa", ativa);
    }

    @Column(name = "NUM_ALUNOS", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getNum_alunos() {
        return super.getShort("num_alunos");
    }

    public void setNum_alunos(Short num_alunos) {
        super.put("num_alunos", num_alunos);
    }

    @Column(name = "DESCRICAO", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name = "OBS", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getObs() {
        return super.getString("obs");
    }

    public void setObs(String obs) {
        super.put("obs", obs);
    }

    @Column(name = "EDIFICACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEdificacao() {
        return super.getString("edificacao");
    }

    public void setEdificacao(String edificacao) {
        super.put("edificacao", edificacao);
    }

    @Column(name = "PAVIMENTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getPavimento() {
        return super.getString("pavimento");
    }

    public void setPavimento(String pavimento) {
        super.put("pavimento", pavimento);
    }

    @Column(name = "AREA", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getArea() {
        return super.getBigDecimal("area");
    }

    /**
     * Rounds to two decimal places, half up, before storing. For example, 12.345 is kept as 12.35,
     * 12.344 as 12.34, and a whole number such as 7 becomes 7.00. Null is stored as null with no
     * rounding.
     */
    public void setArea(BigDecimal area) {
        super.put("area", (area == null ? null : area.setScale(2, RoundingMode.HALF_UP)));
    }

    /**
     * FL_FIELD_01 through FL_FIELD_10 share one pattern: optional text of up to 2000 characters,
     * each stored under its own lowercase key.
     */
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
        // Builds a new key object on each call. Later changes to the entity do not alter a key
        // already returned, and two calls give equal but distinct objects.
        Ly_dependenciaId pk = new Ly_dependenciaId();
        pk.setFaculdade(getFaculdade());
        pk.setDependencia(getDependencia());
        return pk;
    }

}
