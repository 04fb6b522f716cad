/*
 * Maps LY_OPCOES_ACORDO_ALU, linking one OpcoesAcordo to one DefConjAluno through a composite key
 * of OPCAO_ACORDO and GRUPO. The same two columns serve both as the embedded key and as the
 * foreign keys of the two lazy associations, so the key owns all writes and the associations only
 * read.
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
@Table(name="LY_OPCOES_ACORDO_ALU")
public class AcordoAlunoOpcoes  implements Serializable {


    private static final long serialVersionUID = 1L;

    // Fields    
    private AcordoAlunoOpcoesId id;
    private OpcoesAcordo opcoesAcordo;
    private DefConjAluno defConjAluno;


    // Constructors

    /** default constructor */
    public AcordoAlunoOpcoes() {
    }

	/** minimal constructor */
    public AcordoAlunoOpcoes(AcordoAlunoOpcoesId id, OpcoesAcordo opcoesAcordo, DefConjAluno defConjAluno) {
        // The id must carry the same values as the two entities passed, because only the id is
        // written; on a mismatch the stored row follows the id.
        this.id = id;
        this.opcoesAcordo = opcoesAcordo;
        this.defConjAluno = defConjAluno;
    }

   
    // Property accessors
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="opcaoAcordo", column=@Column(name="OPCAO_ACORDO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="grupo", column=@Column(name="GRUPO", nullable=false, length=20) ) } )
    
    public AcordoAlunoOpcoesId getId() {
        return this.id;
    }
    
    public void setId(AcordoAlunoOpcoesId id) {
        this.id = id;
    }
/**
 * insertable=false and updatable=false keep OPCAO_ACORDO from being mapped twice for writing; to
 * point at another OpcoesAcordo, replace the id rather than calling this setter alone. The GRUPO
 * association below follows the same rule.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OPCAO_ACORDO", nullable=false, insertable=false, updatable=false)

    public OpcoesAcordo getOpcoesAcordo() {
        return this.opcoesAcordo;
    }
    
    public void setOpcoesAcordo(OpcoesAcordo opcoesAcordo) {
        this.opcoesAcordo = opcoesAcordo;
    }
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRUPO", nullable=false, insertable=false, updatable=false)

    public DefConjAluno getDefConjAluno() {
        return this.defConjAluno;
    }
    
    public void setDefConjAluno(DefConjAluno defConjAluno) {
        this.defConjAluno = defConjAluno;
    }

}
