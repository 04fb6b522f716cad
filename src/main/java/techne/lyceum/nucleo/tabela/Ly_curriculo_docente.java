/*
 * Maps LY_CURRICULO_DOCENTE rows keyed by the pair num_func and chave, using
 * Ly_curriculo_docenteId as the id class. Both key getters carry @Id, and @IdClass requires that
 * class to expose properties with the same names and types, Long num_func and Short chave, which
 * it does. Column values live in the inherited Entidade store: setters write them with put under
 * lowercase keys, and typed getters read them back. getPK copies the two current key values into a
 * fresh id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(Ly_curriculo_docenteId.class)
@Table(name = "LY_CURRICULO_DOCENTE")
public class Ly_curriculo_docente extends techne.data.Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** numero funcional */
	@javax.persistence.Id
    @javax.persistence.Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    @javax.validation.constraints.NotNull
    @javax.validation.constraints.Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		// num_func allows fifteen integer digits, up to 999999999999999. That is well inside the
		// Long range but far beyond int.
		return super.getLong("num_func");
	}
	/** numero funcional */
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	/** chave */
	@javax.persistence.Id
    @javax.persistence.Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
    @javax.validation.constraints.NotNull
    @javax.validation.constraints.Digits(integer = 3, fraction = 0)
	public Short getChave() {
		// chave is the second key part. Validation limits it to three digits, from -999 to 999, so
		// one num_func can carry many rows that differ only by chave.
		return super.getShort("chave");
	}
	/** chave */
	public void setChave(Short chave) {
		super.put("chave", chave);
	}

	/** tipo */
	@javax.persistence.Column(name = "TIPO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	/** tipo */
	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

	/** data_inicio */
	@javax.persistence.Column(name = "DTINI", length = 23)
	public Date getDtini() {
		// Both dates are nullable here, unlike in Ly_curriculo_pessoa, where dtini is required.
		// They are read with getDate and written as java.util.Date.
		return super.getDate("dtini");
	}
	/** data_inicio */
	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}

	/** dt_fim */
	@javax.persistence.Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}
	/** dt_fim */
	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}

	/** grande_area */
	@javax.persistence.Column(name = "GRANDE_AREA", length = 40)
	@javax.validation.constraints.Size(max = 40, message="deve ter no máximo {max} caracteres")
	public String getGrande_area() {
		return super.getString("grande_area");
	}
	/** grande_area */
	public void setGrande_area(String grande_area) {
		super.put("grande_area", grande_area);
	}

	/** area */
	@javax.persistence.Column(name = "AREA", length = 100)
	@javax.validation.constraints.Size(max = 100, message="deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area");
	}
	/** area */
	public void setArea(String area) {
		super.put("area", area);
	}

	/** outra_faculdade */
	@javax.persistence.Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		// Apart from the key, the required columns are tipo, outra_faculdade and titulacao; the
		// other string columns may be null.
		return super.getString("outra_faculdade");
	}
	/** outra_faculdade */
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	/** sit_doc */
	@javax.persistence.Column(name = "SIT_DOC", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getSit_doc() {
		return super.getString("sit_doc");
	}
	/** sit_doc */
	public void setSit_doc(String sit_doc) {
		super.put("sit_doc", sit_doc);
	}

	/** titulacao */
	@javax.persistence.Column(name = "TITULACAO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTitulacao() {
		return super.getString("titulacao");
	}
	/** titulacao */
	public void setTitulacao(String titulacao) {
		super.put("titulacao", titulacao);
	}

	/** nome_curso */
	@javax.persistence.Column(name = "NOME_CURSO", length = 255)
	@javax.validation.constraints.Size(max = 255, message="deve ter no máximo {max} caracteres")
	public String getNome_curso() {
		return super.getString("nome_curso");
	}
	/** nome_curso */
	public void setNome_curso(String nome_curso) {
		super.put("nome_curso", nome_curso);
	}

	/** observacao */
	@javax.persistence.Column(name = "OBSERVACAO", length = 2000)
	@javax.validation.constraints.Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getObservacao() {
		// observacao allows up to 2000 characters, the longest column in this entity.
		return super.getString("observacao");
	}
	/** observacao */
	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	@javax.persistence.Transient
	public Serializable getPK() {
		// Builds a new id on every call from the current key values. Setter calls made afterwards
		// do not change an id already returned, and two calls give equal but distinct objects.
		Ly_curriculo_docenteId pk = new techne.lyceum.nucleo.tabela.Ly_curriculo_docenteId();
		pk.setNum_func(getNum_func());
		pk.setChave(getChave());
		return pk;
	}
	
}
