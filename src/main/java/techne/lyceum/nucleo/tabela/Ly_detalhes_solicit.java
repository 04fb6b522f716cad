/*
 * Maps one row of LY_DETALHES_SOLICIT, keyed by four values (servico, parametro, solicitacao and
 * item_solicitacao), and stores the valor set for that key. Values live in the inherited Entidade
 * storage under lower-case keys. getPK copies the four key properties into a
 * Ly_detalhes_solicitId, whose properties must match them in name and type.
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
@IdClass(Ly_detalhes_solicitId.class)
@Table(name="LY_DETALHES_SOLICIT")
public class Ly_detalhes_solicit extends Entidade implements Serializable {

    /**
	 * Trabalho a ser enviado. É o link entre a expedição e o recebimento.
	 * Estes campos relacionam um serviço a um trabalho.
	 * java/lang/String
	 */
    @Id
    @Column(name="SERVICO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getServico() {
        return super.getString("servico");
    }
    public void setServico(String servico) {
        super.put("servico", servico);
    }

    /**
	 * Parâmetro para configuração na expedição.
	 * java/lang/String
	 */
    @Id
    @Column(name="PARAMETRO", nullable=false, length=50)
    @NotNull
    @Size(max=50, message="deve ter no máximo {max} caracteres")
    public String getParametro() {
        return super.getString("parametro");
    }
    public void setParametro(String parametro) {
        super.put("parametro", parametro);
    }

    /**
	 * Relaciona o serviço à solicitacão que será enviada.
	 * java/lang/Long
	 */
    @Id
    @Column(name="SOLICITACAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getSolicitacao() {
        // This numeric key is held as a Long. @Digits(integer=10, fraction=0) allows up to 10
        // whole digits and no fraction. For example, 9999999999 is valid and is beyond the int
        // range.
        return super.getLong("solicitacao");
    }
    public void setSolicitacao(Long solicitacao) {
        super.put("solicitacao", solicitacao);
    }

    /**
	 * Campo de ligação -> número do serviço.
	 * java/lang/Long
	 */
    @Id
    @Column(name="ITEM_SOLICITACAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getItem_solicitacao() {
        return super.getLong("item_solicitacao");
    }
    public void setItem_solicitacao(Long item_solicitacao) {
        super.put("item_solicitacao", item_solicitacao);
    }

    /**
	 * Valor atribuido ao parâmetro de configuração.
	 * java/lang/String
	 */
    @Column(name="VALOR", nullable=false, length=100)
    @NotNull
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getValor() {
        // valor is the only non-key column, and it is mandatory: null fails @NotNull and the
        // column is declared not nullable. It may hold up to 100 characters.
        return super.getString("valor");
    }
    public void setValor(String valor) {
        super.put("valor", valor);
    }

    /* ----------------- INÍCIO CONFIGURAÇÃO DE CHAVE ---------------------*/
	private static final long serialVersionUID = 1L;

	@Transient
	public Serializable getPK() {
		Ly_detalhes_solicitId pk = new Ly_detalhes_solicitId();
		pk.setServico( getServico() );
		pk.setParametro( getParametro() );
		pk.setSolicitacao( getSolicitacao() );
		pk.setItem_solicitacao( getItem_solicitacao() );
		return pk;
	}
	
}
