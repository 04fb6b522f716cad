/*
 * Entity for table LY_SERVICO_ONLINE that stores a required binary conteudo for one
 * ServicoSecretaria. The two share a primary key: SERVICO is both this row's id and the join to
 * the related row. The id is not supplied directly; Hibernate's foreign generator copies it from
 * servicoSecretaria when the row is persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name="LY_SERVICO_ONLINE")

public class ServicoOnline implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private String servico;
	private ServicoSecretaria servicoSecretaria;
	/**
	 * Required binary payload; the CONTEUDO column is declared not-null.
	 */
	private byte[] conteudo;

    public ServicoOnline() {
    }

	
    /**
     * No servico argument is taken because the generator derives it from servicoSecretaria. That
     * association must therefore be set before the entity is persisted.
     */
    public ServicoOnline(ServicoSecretaria servicoSecretaria, byte[] conteudo) {
        this.servicoSecretaria = servicoSecretaria;
        this.conteudo = conteudo;
    }
   
     /**
      * The foreign strategy takes the identifier of the entity held in the servicoSecretaria
      * property and uses it as this row's SERVICO value at persist time.
      */
     @GenericGenerator(name="generator", strategy="foreign", parameters=@Parameter(name="property", value="servicoSecretaria"))
	@Id @GeneratedValue(generator="generator")
    @Column(name="SERVICO", unique=true, nullable=false, length=20)
    public String getServico() {
        return this.servico;
    }
    
    public void setServico(String servico) {
        this.servico = servico;
    }

/**
 * PrimaryKeyJoinColumn joins on this entity's own primary key instead of a separate foreign-key
 * column. The related row is fetched lazily.
 */
@OneToOne(fetch=FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public ServicoSecretaria getServicoSecretaria() {
        return this.servicoSecretaria;
    }
    
    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }
    
    @Column(name="CONTEUDO", nullable=false)
    public byte[] getConteudo() {
        return this.conteudo;
    }
    
    public void setConteudo(byte[] conteudo) {
        this.conteudo = conteudo;
    }




}
