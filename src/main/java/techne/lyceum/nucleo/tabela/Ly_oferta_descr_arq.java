/*
 * Maps LY_OFERTA_DESCR_ARQ, a row that stores a file's bytes together with its name and extension
 * and refers to an ID_OFERTA_CURSO_DESCR value. Values live in the inherited Entidade store and
 * are reached through the property-access getters. The database generates the
 * ID_OFERTA_CURSO_DESCR_ARQUIVO key, which getPK returns.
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
@Table(name="LY_OFERTA_DESCR_ARQ")
public class Ly_oferta_descr_arq extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_OFERTA_CURSO_DESCR_ARQUIVO", precision = 10, scale = 0, nullable=false)
	@Digits(integer=10, fraction=0)
	public Long getId_oferta_curso_descr_arquivo() {
		return super.getLong("id_oferta_curso_descr_arquivo");
	}
	
	public void setId_oferta_curso_descr_arquivo(Long id_oferta_curso_descr_arquivo) {
		super.put("id_oferta_curso_descr_arquivo", id_oferta_curso_descr_arquivo);
	}
	
	@Column(name = "ID_OFERTA_CURSO_DESCR", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getId_oferta_curso_descr() {
		return super.getLong("id_oferta_curso_descr");
	}
	
	public void setId_oferta_curso_descr(Long id_oferta_curso_descr) {
		super.put("id_oferta_curso_descr", id_oferta_curso_descr);
	}
	
	@Column(name = "DOCUMENTO")
	public byte[] getDocumento() {
		return (byte[]) super.get("documento");
	}
	
	public void setDocumento(byte[] documento) {
		super.put("documento", documento);
	}
	
	@Column(name = "NOME", length=100, nullable=false)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	
	public void setNome(String nome) {
		super.put("nome", nome);
	}
	
	/**
	 * This column is required and limited to 10 characters. Nothing here checks it against the
	 * bytes in DOCUMENTO.
	 */
	@Column(name = "EXTENSAO", length=10, nullable=false)
	@NotNull
	@Size(max = 10, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getExtensao() {
		return super.getString("extensao");
	}
	
	public void setExtensao(String extensao) {
		super.put("extensao", extensao);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getId_oferta_curso_descr_arquivo();
	}
}
