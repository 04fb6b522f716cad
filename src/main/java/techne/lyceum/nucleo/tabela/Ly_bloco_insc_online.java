/*
 * Maps one row of LY_BLOCO_INSC_ONLINE to a JPA entity whose values live in the inherited Entidade
 * store. Each setter puts a value under a lowercase key and the matching getter reads it back
 * under the same key, while the JPA and validation annotations sit on the getters. getPK hands the
 * generated identifier to callers as the row's key.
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
@Table(name = "LY_BLOCO_INSC_ONLINE")
public class Ly_bloco_insc_online extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_BLOCO_INSC_ONLINE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_bloco_insc_online() { return super.getLong("id_bloco_insc_online"); }		
	public void setId_bloco_insc_online(Long id_bloco_insc_online) { super.put("id_bloco_insc_online", id_bloco_insc_online); }
	
	@Column(name = "BLOCO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getBloco() { return super.getString("bloco"); }		
	public void setBloco(String bloco) { super.put("bloco", bloco); }
	
	@Column(name = "BLOCO_DESCRI", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getBloco_descri() { return super.getString("bloco_descri"); }		
	public void setBloco_descri(String bloco_descri) { super.put("bloco_descri", bloco_descri); }

	/* TRANSIENTES */
	@Transient
	public Serializable getPK() { return this.getId_bloco_insc_online(); }
};
