/*
 * Entity for table LY_SERVICO_OBSERVACAO whose whole identity is the servico code plus the
 * observacao text of up to 2000 characters. The table has no other mapped columns. Editing an
 * observation's text therefore means a different key, and the ServicoSecretaria link is read
 * through the same SERVICO column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_SERVICO_OBSERVACAO")

public class ServicoObservacao implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private ServicoObservacaoId id;
	private ServicoSecretaria servicoSecretaria;

    public ServicoObservacao() {
    }

	
    public ServicoObservacao(ServicoObservacaoId id, ServicoSecretaria servicoSecretaria) {
        this.id = id;
        this.servicoSecretaria = servicoSecretaria;
    }
   
     /**
      * observacao is itself part of the key, so two rows under one servico must differ in their
      * text.
      */
     @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="servico", column=@Column(name="SERVICO", nullable=false, length=20) ), 
        @AttributeOverride(name="observacao", column=@Column(name="OBSERVACAO", nullable=false, length=2000) ) } )
    public ServicoObservacaoId getId() {
        return this.id;
    }
    
    public void setId(ServicoObservacaoId id) {
        this.id = id;
    }
/**
 * Read-only because the embedded id already writes SERVICO. The linked ServicoSecretaria is loaded
 * lazily on first access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="SERVICO", nullable=false, insertable=false, updatable=false)

    public ServicoSecretaria getServicoSecretaria() {
        return this.servicoSecretaria;
    }
    
    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }



}
