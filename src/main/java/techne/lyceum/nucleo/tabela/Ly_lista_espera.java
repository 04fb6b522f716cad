/*
 * JPA entity for table LY_LISTA_ESPERA whose composite key has four columns: CONCURSO, CANDIDATO,
 * CHAMADA and OFERTA_DE_CURSO, mirrored field for field by Ly_lista_esperaId through @IdClass.
 * AREA and ORDEM are required but not part of the key, and ten optional 2000-character FL_FIELD
 * columns follow. All values are held in the inherited Entidade store under lowercase column
 * names, and getPK gathers the four key values into an Id object.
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
@IdClass(Ly_lista_esperaId.class)
@Table(name = "LY_LISTA_ESPERA")
public class Ly_lista_espera extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * First key part. Together with candidato, chamada and oferta_de_curso it identifies a row, so
	 * the same candidato can appear once for each combination of the other three.
	 */
	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(java.lang.String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCandidato() {
		return super.getString("candidato");
	}

	public void setCandidato(java.lang.String candidato) {
		super.put("candidato", candidato);
	}

	@Id
	@Column(name = "CHAMADA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getChamada() {
		return super.getShort("chamada");
	}

	public void setChamada(java.lang.Short chamada) {
		super.put("chamada", chamada);
	}

	@Column(name = "AREA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getArea() {
		return super.getString("area");
	}

	public void setArea(java.lang.String area) {
		super.put("area", area);
	}

	/**
	 * Key part of up to ten digits. A ten-digit value such as 9,999,999,999 exceeds the int range,
	 * and the Long type holds it.
	 */
	@Id
	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(java.lang.Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	@Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getOrdem() {
		return super.getLong("ordem");
	}

	public void setOrdem(java.lang.Long ordem) {
		super.put("ordem", ordem);
	}

	/**
	 * The ten FL_FIELD columns are optional strings of up to 2000 characters each; the limit is
	 * checked only when the entity is validated, not in the setters.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(java.lang.String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(java.lang.String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(java.lang.String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(java.lang.String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(java.lang.String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(java.lang.String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(java.lang.String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(java.lang.String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(java.lang.String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(java.lang.String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		Ly_lista_esperaId pk = new Ly_lista_esperaId();
		pk.setConcurso(this.getConcurso());
		pk.setCandidato(this.getCandidato());
		pk.setChamada(this.getChamada());
		pk.setOferta_de_curso(this.getOferta_de_curso());
		return pk;
	}

}
