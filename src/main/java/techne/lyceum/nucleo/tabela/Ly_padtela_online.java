/*
 * JPA entity for LY_PADTELA_ONLINE, one row per record identified by a database-generated numeric
 * id. Each getter and setter pair reads and writes its value in the inherited Entidade store under
 * a lowercase key. The two must use the same key text, or the setter's value is never seen by the
 * getter. Mapping annotations sit on the getters, which makes JPA use property access. Where
 * present, @NotNull and @Size repeat the column limits, so validation rejects values the table
 * could not hold.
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

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_PADTELA_ONLINE")
public class Ly_padtela_online extends Entidade implements java.io.Serializable {
	
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;	

	/**
	 * IDENTITY leaves the value to the database at insert time, so a new instance has no id until
	 * it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)	
	@Column(name = "ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer=15, fraction=0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	@Column(name = "SIS", length = 12, nullable = false)
	@NotNull
	@Size(max = 12, message = "deve ter no máximo {max} caracteres")
	public String getSis() {
		return super.getString("sis");
	}
	
	public void setSis(String sis) {
		super.put("sis", sis);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "UNIDADE_ENS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	
	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	@Column(name = "ALUNOS_CONCLUIDOS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAlunos_concluidos() {
		return super.getString("alunos_concluidos");
	}
	
	public void setAlunos_concluidos(String alunos_concluidos) {
		super.put("alunos_concluidos", alunos_concluidos);
	}

	/**
	 * Required together with sis and codigo; these are the only columns besides the id marked not
	 * null.
	 */
	@Column(name = "PADACES", length = 14, nullable = false)
	@NotNull 
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getPadaces() {
		return super.getString("padaces");
	}
	
	public void setPadaces(String padaces) {
		super.put("padaces", padaces);
	}

	@Column(name = "PADTELA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPadtela() {
		return super.getString("padtela");
	}
	
	public void setPadtela(String padtela) {
		super.put("padtela", padtela);
	}

	@Column(name = "ALUNOS_INATIVOS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAlunos_inativos() {
		return super.getString("alunos_inativos");
	}
	
	public void setAlunos_inativos(String alunos_inativos) {
		super.put("alunos_inativos", alunos_inativos);
	}

	/**
	 * Three digits cap the value at 999, which fits in a Short.
	 */
	@Column(name = "ORDEM", precision = 3, scale = 0)
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "NOME", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	
	public void setNome(String nome) {
		super.put("nome", nome);
	}

	@Column(name = "CODIGO", length = 30, nullable = false)
	@NotNull 
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getCodigo() {
		return super.getString("codigo");
	}
	
	public void setCodigo(String codigo) {
		super.put("codigo", codigo);
	}

	@Column(name = "PADACES_COORDENADOR", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getPadaces_coordenador() {
		return super.getString("padaces_coordenador");
	}
	
	public void setPadaces_coordenador(String padaces_coordenador) {
		super.put("padaces_coordenador", padaces_coordenador);
	}

	@Transient
	public Serializable getPK() {
		return this.getId();
	}

}
