/*
 * Maps LY_HIST_PROSPECTO_CARRINHO, a history of items removed from a prospect's cart, as a JPA
 * entity whose id the database generates. Each row records the course offer involved and the
 * removal date, both required. It may also record the prospect id, the chosen offer option and a
 * session id, all optional. Properties sit in the inherited Entidade store under lowercase keys,
 * and getPK returns the generated id directly.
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

/**
* Tabela Histórico para _prospecto_carrinho
*/
@Entity
@Table(name="LY_HIST_PROSPECTO_CARRINHO")
public class Ly_hist_prospecto_carrinho extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY leaves the value to the database on insert, so the id is null on a new entity and
	 * carries no NotNull constraint.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="ID_HIST_PROSPECTO_CARRINHO", nullable=false, precision=10, scale=0)
	@Digits(integer=10,fraction=0)
    public Long getId_hist_prospecto_carrinho() {
	    return super.getLong("id_hist_prospecto_carrinho");
    }
    public void setId_hist_prospecto_carrinho(Long id_hist_prospecto_carrinho) {
        super.put("id_hist_prospecto_carrinho", id_hist_prospecto_carrinho);
    }
	
    /**
     * Id Prospecto que Excluiu o item do carrinho
     */
	@Column(name="ID_PROSPECTO_CAPTACAO", precision=10, scale=0)
	@Digits(integer=10,fraction=0)
    public Long getId_prospecto_captacao() {
	    // Optional, and nothing in this mapping requires it or the session id to be present, so a
	    // row may carry neither.
	    return super.getLong("id_prospecto_captacao");
    }
    public void setId_prospecto_captacao(Long id_prospecto_captacao) {
        super.put("id_prospecto_captacao", id_prospecto_captacao);
    }
	
    /**
     * Com qual Curso foi inserido
     */
	@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
    public Long getOferta_de_curso() {
	    // Required; stored as a plain number with no mapped relationship to the offer it names.
	    return super.getLong("oferta_de_curso");
    }
    public void setOferta_de_curso(Long oferta_de_curso) {
        super.put("oferta_de_curso", oferta_de_curso);
    }
	
    /**
     * Id opções ofertas de cursos que Excluiu o item do carrinho (nulo se não possui)
     */
	@Column(name="ID_OPCOES_OFERTA", precision=10, scale=0)
	@Digits(integer=10,fraction=0)
    public Long getId_opcoes_oferta() {
	    // Stored as a plain nullable number, with no mapped relationship to another entity.
	    return super.getLong("id_opcoes_oferta");
    }
    public void setId_opcoes_oferta(Long id_opcoes_oferta) {
        super.put("id_opcoes_oferta", id_opcoes_oferta);
    }
	
    /**
     * Data de Exclusão
     */
	@Column(name="DATA_EXCLUSAO", nullable=false, length=23)
	@NotNull
    public Date getData_exclusao() {
	    // Required and not filled automatically, so the caller must set it before validation.
	    return super.getDate("data_exclusao");
    }
    public void setData_exclusao(Date data_exclusao) {
        super.put("data_exclusao", data_exclusao);
    }
	
    /**
     * Se o prospecto ainda não estiver cadastrado no sistema (anonimo) vamos obter o ID da sessão gerada 
     */
	@Column(name="ID_SESSAO", length=50)
	@Size(max=50,message="deve ter no máximo {max} caracteres")
    public String getId_sessao() {
	    // Up to 50 characters; longer values fail validation rather than being cut.
	    return super.getString("id_sessao");
    }
    public void setId_sessao(String id_sessao) {
        super.put("id_sessao", id_sessao);
    }

	@Transient
    public Serializable getPK() {
		// Returns the boxed id as the key, so this is null until the row has been inserted and the
		// id assigned.
		return this.getId_hist_prospecto_carrinho();
    }
}
