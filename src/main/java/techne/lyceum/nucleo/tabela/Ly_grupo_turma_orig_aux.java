/*
 * Maps one row of table LY_GRUPO_TURMA_ORIG_AUX as a JPA entity whose values are kept in the
 * inherited Entidade store rather than in fields: each getter reads, and each setter writes, the
 * same lowercase key through super. The mapping and validation annotations sit on the getters, so
 * the provider reads and writes columns through these accessors. The key comes from a database
 * identity column, and getPK hands it out.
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
@Table(name = "LY_GRUPO_TURMA_ORIG_AUX")
public class Ly_grupo_turma_orig_aux extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns this value when the row is inserted, so on a new
	 * instance the id is only available after the provider inserts the row.
	 */
	@Id
	@GeneratedValue(strategy= GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId() {
		// The getter and setter share the key "id"; renaming one string without the other breaks
		// the round trip.
		return super.getLong("id");
	}
	public void setId(Long id) {
		super.put("id", id);
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso(){
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno(){
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo(){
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

	@Column(name = "GRUPO_DISC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_disc(){
		return super.getString("grupo_disc");
	}
	public void setGrupo_disc(String grupo_disc) {
		super.put("grupo_disc", grupo_disc);
	}

	/**
	 * Long allows up to 19 digits, so validation rejects anything longer than ten, for example
	 * 10000000000.
	 */
	@Column(name = "NUM_OFERTAS", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getNum_ofertas() {
		return super.getLong("num_ofertas");
	}
	public void setNum_ofertas(Long num_ofertas) {
		super.put("num_ofertas", num_ofertas);
	}

	@Column(name = "TIPO_GRUPO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTipo_grupo(){
		return super.getString("tipo_grupo");
	}
	public void setTipo_grupo(String tipo_grupo) {
		super.put("tipo_grupo", tipo_grupo);
	}

	/**
	 * This value is required but never filled in here, so callers must set it before the entity is
	 * validated or saved.
	 */
	@Column(name = "STAMP_ATUALIZACAO", nullable = false, length = 23)
	@NotNull
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}

}
