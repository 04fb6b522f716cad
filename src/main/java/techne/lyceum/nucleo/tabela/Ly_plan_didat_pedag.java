/*
 * Maps LY_PLAN_DIDAT_PEDAG, with one row per disciplina and aula pair keyed through
 * Ly_plan_didat_pedagId. ASSUNTO_ATIVIDADES is required. BIBLIOGRAFIA, OBSERVACOES, SUBDISCIPLINA,
 * RECURSOS and STAMP_ATUALIZACAO are optional, as are ten FL_FIELD columns of up to 2000
 * characters each. Each property is read through the inherited Entidade getters and written with
 * put under a lowercase key, and getPK packs the two key values into a new id object.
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_plan_didat_pedagId.class)
@Table(name = "LY_PLAN_DIDAT_PEDAG")
public class Ly_plan_didat_pedag extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}

	@Id
	@Column(name = "AULA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAula() {
		// Aula is a text key of up to 20 characters, so values compare as strings rather than
		// numbers: "2" and "02" are distinct keys.
		return getString("aula");
	}

	public void setAula(String aula) {
		put("aula", aula);
	}

	/**
	 * The only required non-key column; validation fails if it is null or longer than 2000
	 * characters.
	 */
	@Column(name = "ASSUNTO_ATIVIDADES", nullable = false, length = 2000)
	@NotNull
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getAssunto_atividades() {
		return getString("assunto_atividades");
	}

	public void setAssunto_atividades(String assunto_atividades) {
		put("assunto_atividades", assunto_atividades);
	}

	/**
	 * Allows up to 4000 characters, twice the limit of the other long text columns, and may be
	 * null.
	 */
	@Column(name = "BIBLIOGRAFIA", length = 4000)
	@Size(max = 4000, message = "deve ter no máximo {max} caracteres")
	public String getBibliografia() {
		return getString("bibliografia");
	}

	public void setBibliografia(String bibliografia) {
		put("bibliografia", bibliografia);
	}

	@Column(name = "OBSERVACOES", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacoes() {
		return getString("observacoes");
	}

	public void setObservacoes(String observacoes) {
		put("observacoes", observacoes);
	}

	/**
	 * Subdisciplina is an optional column here, not part of the key, so each disciplina and aula
	 * pair holds at most one subdisciplina value.
	 */
	@Column(name = "SUBDISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return getString("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		put("subdisciplina", subdisciplina);
	}

	@Column(name = "RECURSOS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getRecursos() {
		return getString("recursos");
	}

	public void setRecursos(String recursos) {
		put("recursos", recursos);
	}

	/**
	 * Has no validation annotation, so any Date or null is accepted, and nothing in this class
	 * fills it automatically.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		put("stamp_atualizacao", stamp_atualizacao);
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		// Creates a fresh key on each call from the current disciplina and aula. For example,
		// disciplina "MAT01" and aula "1" yield a key equal to new Ly_plan_didat_pedagId("MAT01",
		// "1").
		Ly_plan_didat_pedagId pk = new Ly_plan_didat_pedagId();
		pk.setDisciplina(this.getDisciplina());
		pk.setAula(this.getAula());
		return pk;
	}

}
