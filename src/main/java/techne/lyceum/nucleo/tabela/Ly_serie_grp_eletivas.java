/*
 * Maps a LY_SERIE_GRP_ELETIVAS row to a JPA entity whose column values are kept under lower-case
 * string keys through the inherited Entidade put and typed getters. The persistence provider
 * reaches each column through its annotated getter and setter. Five @Id properties make up the
 * composite key: the four key parts shared with Ly_serie, plus grupo_disc. That key is described
 * by Ly_serie_grp_eletivasId, whose property names and types must stay in step with these getters.
 * getPK copies the five values into a new key object.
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
@IdClass(Ly_serie_grp_eletivasId.class)
@Table(name = "LY_SERIE_GRP_ELETIVAS")
public class Ly_serie_grp_eletivas extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Each getter and setter pair must use the same key string, here "curso"; otherwise a value
     * that is set would never be read back.
     */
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
     @Column(name = "GRUPO_DISC", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_disc() {
        return super.getString("grupo_disc");
    }

    public void setGrupo_disc(String grupo_disc) {
        super.put("grupo_disc", grupo_disc);
    }

    /**
     * At most three integer digits: 1 to 999 pass, while 1000 fails validation even though a Short
     * can hold it.
     */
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

     @Column(name = "NUM_DISCIPLINAS_MATRICULA", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getNum_disciplinas_matricula() {
        return super.getShort("num_disciplinas_matricula");
    }

    public void setNum_disciplinas_matricula(Short num_disciplinas_matricula) {
        super.put("num_disciplinas_matricula", num_disciplinas_matricula);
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
        Ly_serie_grp_eletivasId pk = new Ly_serie_grp_eletivasId();

        pk.setCurso(getCurso());
        pk.setTurno(getTurno());
        pk.setCurriculo(getCurriculo());
        pk.setGrupo_disc(getGrupo_disc());
        pk.setSerie(getSerie());
        return pk;
    }

}
