/*
 * Maps a row of LY_DOCENTE_TIPOS_ATIVIDADES: a database-generated numeric code plus a required
 * description, a required one-character DISPONIVEL value and an optional GRUPO text. Values go
 * into the store inherited from Entidade under lowercase keys matching each property name, and
 * getPK returns the code as the row's key.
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
@Table(name="LY_DOCENTE_TIPOS_ATIVIDADES")
public class Ly_docente_tipos_atividades extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The code is a Short limited to three digits, so validation accepts up to 999 even though the
	 * type reaches 32767.
	 */
	@Id 
	@GeneratedValue(strategy=GenerationType.IDENTITY) 
	@Column(name="CODATIV_DOCEN", nullable=false, precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		return super.getShort("codativ_docen");
	}
		
	public void setCodativ_docen(Short codativ_docen) {
		super.put("codativ_docen", codativ_docen);
	}
	
	@Column(name="DESCRICAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
		
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Column(name="DISPONIVEL", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDisponivel() {
		return super.getString("disponivel");
	}
		
	public void setDisponivel(String disponivel) {
		super.put("disponivel", disponivel);
	}
	
	@Column(name="GRUPO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}
		
	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}
	
	@Transient
	public Serializable getPK() {
		return getCodativ_docen();
	}
}
