/*
 * Maps LY_CURRICULO_PESSOA rows keyed by pessoa and chave through the Ly_curriculo_pessoaId id
 * class. That class's Long pessoa and Short chave properties match the two @Id getters here by
 * name and type. State is kept in the inherited Entidade store, and each setter's put key matches
 * the key its getter reads. Mapping and validation sit on the getters, and getPK assembles a new
 * id from the current key values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(Ly_curriculo_pessoaId.class)
@Table(name = "LY_CURRICULO_PESSOA")
public class Ly_curriculo_pessoa extends techne.data.Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** pessoa */
	@javax.persistence.Id
    @javax.persistence.Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    @javax.validation.constraints.NotNull
    @javax.validation.constraints.Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		// pessoa allows ten integer digits, up to 9999999999, which is beyond the int range, so it
		// is held as a Long.
		return super.getLong("pessoa");
	}
	/** pessoa */
	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	/** chave */
	@javax.persistence.Id
    @javax.persistence.Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
    @javax.validation.constraints.NotNull
    @javax.validation.constraints.Digits(integer = 3, fraction = 0)
	public Short getChave() {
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
	@javax.persistence.Column(name = "DTINI", nullable = false, length = 23)
	@javax.validation.constraints.NotNull
	public Date getDtini() {
		// dtini is required here, so validation rejects a record that has no dtini. dtfim stays
		// optional.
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

	/** titulacao */
	@javax.persistence.Column(name = "TITULACAO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTitulacao() {
		// The required non-key columns are tipo, dtini, titulacao and outra_faculdade; every other
		// non-key column may be null.
		return super.getString("titulacao");
	}
	/** titulacao */
	public void setTitulacao(String titulacao) {
		super.put("titulacao", titulacao);
	}

	/** outra_faculdade */
	@javax.persistence.Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}
	/** outra_faculdade */
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	/** Entregou doc */
	@javax.persistence.Column(name = "ENTREGOU_DOC", length = 1)
	@javax.validation.constraints.Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getEntregou_doc() {
		// entregou_doc takes at most one character and may be null.
		return super.getString("entregou_doc");
	}
	/** Entregou doc */
	public void setEntregou_doc(String entregou_doc) {
		super.put("entregou_doc", entregou_doc);
	}

	/** titulo_projeto */
	@javax.persistence.Column(name = "TITULO_PROJETO", length = 500)
	@javax.validation.constraints.Size(max = 500, message="deve ter no máximo {max} caracteres")
	public String getTitulo_projeto() {
		// titulo_projeto accepts up to 500 characters.
		return super.getString("titulo_projeto");
	}
	/** titulo_projeto */
	public void setTitulo_projeto(String titulo_projeto) {
		super.put("titulo_projeto", titulo_projeto);
	}

	@javax.persistence.Transient
	public Serializable getPK() {
		// A new id is built on each call, so later setter calls do not change an id already handed
		// out. If a key getter returns null, the id carries null in that part and equals only ids
		// that are also null there.
		Ly_curriculo_pessoaId pk = new Ly_curriculo_pessoaId();
		pk.setPessoa(getPessoa());
		pk.setChave(getChave());
		return pk;
	}
	
}
