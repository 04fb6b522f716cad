/*
 * Maps rows of LY_PROVAS_POR_GRUPO, keyed by four codes (disciplina, prova_oficial, grupo and
 * prova_nao_oficial) plus ten free-use text fields of up to 2000 characters. Each accessor reads
 * or writes the inherited Entidade store under a lowercase key. JPA takes the mapping from the
 * annotated getters because the @Id annotations sit on getters. getPK copies the four key values
 * into a new Ly_provas_por_grupoId, so the id's property names must stay identical to the four @Id
 * getters here.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Class Ly_provas_por_grupo
 *
 */
@Entity
@IdClass(Ly_provas_por_grupoId.class)
@Table(name = "LY_PROVAS_POR_GRUPO")
public class Ly_provas_por_grupo extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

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
    
    @Id
    @Column(name = "PROVA_OFICIAL", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getProva_oficial() {
        return super.getString("prova_oficial");
    }

    public void setProva_oficial(String prova_oficial) {
        super.put("prova_oficial", prova_oficial);
    }
    
    @Id
    @Column(name = "GRUPO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return super.getString("grupo");
    }

    public void setGrupo(String grupo) {
        super.put("grupo", grupo);
    }
    
    /**
     * A separate key part from prova_oficial; a row is identified only by the whole four-value
     * tuple, so changing any one of them addresses a different row.
     */
    @Id
    @Column(name = "PROVA_NAO_OFICIAL", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getProva_nao_oficial() {
        return super.getString("prova_nao_oficial");
    }

    public void setProva_nao_oficial(String prova_nao_oficial) {
        super.put("prova_nao_oficial", prova_nao_oficial);
    }
    
    // Campos de uso livre
    // Todos os seguem o mesmo padrão, variando apenas o valor do número
    // presente no nome do campo.
    
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        // Free fields are optional: they have no @NotNull, only the 2000-character @Size cap, so a
        // null value passes validation.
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
        // Each free field's getter and setter must name the same key, here fl_field_10; a typo in
        // one would make reads miss what the other wrote.
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }
    
    @Override
    @Transient
    public Serializable getPK() {
        // Copies the current four key values into a new Ly_provas_por_grupoId on each call; the
        // free fields are not part of the key.
        Ly_provas_por_grupoId pk = new Ly_provas_por_grupoId();
        pk.setDisciplina(getDisciplina());
        pk.setProva_oficial(getProva_oficial());
        pk.setGrupo(getGrupo());
        pk.setProva_nao_oficial(getProva_nao_oficial());
        return pk;
    }
    
}
