/*
 * Maps LY_OFERTA_CURSO_DESCR_ARQUIVO rows that hold a file's bytes in documento together with its
 * nome and extensao. Each row carries in id_oferta_curso_descr a number of the same form as
 * Ly_oferta_curso_descr's key, as a plain Long with no declared relationship. Values sit in
 * Entidade's keyed storage like in the other entities, and every column except the generated id is
 * required.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name = "LY_OFERTA_CURSO_DESCR_ARQUIVO")
public class Ly_oferta_curso_descr_arquivo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_OFERTA_CURSO_DESCR_ARQUIVO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_oferta_curso_descr_arquivo() {
		return super.getLong("id_oferta_curso_descr_arquivo");
	}

	public void setId_oferta_curso_descr_arquivo(Long id_oferta_curso_descr_arquivo) {
		super.put("id_oferta_curso_descr_arquivo", id_oferta_curso_descr_arquivo);
	}

	/**
	 * Required and limited to ten digits; it is set by the caller, because only the row's own id
	 * is generated.
	 */
	@Column(name = "ID_OFERTA_CURSO_DESCR", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_oferta_curso_descr() {
		return super.getLong("id_oferta_curso_descr");
	}

	public void setId_oferta_curso_descr(Long id_oferta_curso_descr) {
		super.put("id_oferta_curso_descr", id_oferta_curso_descr);
	}

	@Column(name = "DOCUMENTO", nullable = false)
	@NotNull
	public byte[] getDocumento() {
		// Reads the raw stored object and casts it, so anything other than a byte[] stored under
		// the "documento" key would throw a ClassCastException here; the setter only accepts
		// byte[].
		return (byte[])super.get("documento");
	}

	public void setDocumento(byte[] documento) {
		super.put("documento", documento);
	}

	@Column(name = "NOME", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String nome) {
		super.put("nome", nome);
	}

	/**
	 * Required and at most 10 characters, so a longer extension string fails validation.
	 */
	@Column(name = "EXTENSAO", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getExtensao() {
		return super.getString("extensao");
	}

	public void setExtensao(String extensao) {
		super.put("extensao", extensao);
	}

	@Transient
	public Serializable getPK() {
		return getId_oferta_curso_descr_arquivo();
	}

}
