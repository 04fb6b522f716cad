/*
 * Maps one row of LY_DETALHES_CURRICULO, keyed by the curso, turno and curriculo triple. The
 * values live in the inherited Entidade storage rather than in fields of this class. Each getter
 * reads, and each setter writes, the same lower-case key. The JPA and Bean Validation annotations
 * sit on the getters, so mapping and validation go through these properties. getPK copies the
 * three key properties into a Ly_detalhes_curriculoId, which must mirror them in name and type for
 * the @IdClass mapping to work.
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

@Entity
@IdClass(Ly_detalhes_curriculoId.class)
@Table(name="LY_DETALHES_CURRICULO")
public class Ly_detalhes_curriculo extends Entidade implements Serializable {

    /**
	 * Retorna o nome do curso do curriculo.
	 * java/lang/String
	 */
    @Id
    @Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() {
        // The key string "curso" must stay identical to the one in setCurso. If they differed, the
        // getter would read a different slot from the one the setter fills, and a value that was
        // set would never be read back.
        return super.getString("curso");
    }
    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    /**
	 * Turno - dir, noite, etc
	 * java/lang/String
	 */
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

    /**
	 * Retorna a sigla do curriculo.
	 * java/lang/String
	 */
    @Id
    @Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        // This is the third key column. Like the other two, it is limited to 20 characters by both
        // the column length and @Size. A longer value fails validation with a message in which
        // Bean Validation fills {max} with 20.
        return super.getString("curriculo");
    }
    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    /**
	 * resumo do curriculo
	 * java/lang/String
	 */
    @Column(name="RESUMO", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getResumo() {
        // The descriptive text columns from here on are optional: they have no @NotNull and the
        // column is nullable, so only their length is checked. Each allows at most 2000
        // characters, so a 2001-character resumo fails @Size.
        return super.getString("resumo");
    }
    public void setResumo(String resumo) {
        super.put("resumo", resumo);
    }

    /**
	 * objetivo do curriculo
	 * java/lang/String
	 */
    @Column(name="OBJETIVO", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getObjetivo() {
        return super.getString("objetivo");
    }
    public void setObjetivo(String objetivo) {
        super.put("objetivo", objetivo);
    }

    /**
	 * público_alvo do curriculo
	 * java/lang/String
	 */
    @Column(name="PUBLICO_ALVO", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getPublico_alvo() {
        return super.getString("publico_alvo");
    }
    public void setPublico_alvo(String publico_alvo) {
        super.put("publico_alvo", publico_alvo);
    }

    /**
	 * avaliação do curriculo
	 * java/lang/String
	 */
    @Column(name="AVALIACAO", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getAvaliacao() {
        return super.getString("avaliacao");
    }
    public void setAvaliacao(String avaliacao) {
        super.put("avaliacao", avaliacao);
    }

    /**
	 * metodologia do curriculo
	 * java/lang/String
	 */
    @Column(name="METODOLOGIA", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getMetodologia() {
        return super.getString("metodologia");
    }
    public void setMetodologia(String metodologia) {
        super.put("metodologia", metodologia);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_01", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        // The ten free-entry columns FL_FIELD_01 to FL_FIELD_10 all follow the same pattern, each
        // held under its own lower-case key with a 2000-character limit. Adding another one needs
        // a new getter and setter pair with a matching key string and column name.
        return super.getString("fl_field_01");
    }
    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_02", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }
    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_03", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }
    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_04", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }
    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_05", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }
    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_06", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }
    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_07", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }
    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_08", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }
    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_09", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }
    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }

    /**
	 * Campo livre para digitação.
	 * java/lang/String
	 */
    @Column(name="FL_FIELD_10", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return super.getString("fl_field_10");
    }
    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }

	/* ----------------- INÍCIO CONFIGURAÇÃO DE CHAVE ---------------------*/
	private static final long serialVersionUID = 1L;

	@Transient
	public Serializable getPK() {
		Ly_detalhes_curriculoId pk = new Ly_detalhes_curriculoId();
		pk.setCurso( getCurso() );
		pk.setTurno( getTurno() );
		pk.setCurriculo( getCurriculo() );
		// The returned object relies on the id class's value-based equals and hashCode. Two rows
		// with the same curso, turno and curriculo therefore yield equal keys, even though each
		// call creates a new object.
		return pk;
	}
	
}
