/*
 * Entity for table LY_PAPEL_PESSOA keyed by the PAPEL string, with an optional descricao of up to
 * 100 characters and the RelacionamentoPessoa rows that point to it.
 */
package techne.lyceum.nucleo.modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="LY_PAPEL_PESSOA"
)
public class PapelPessoa  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private String papel;
     private String descricao;
     /**
      * Empty by default, so callers can iterate without a null check unless a constructor or
      * setter sets null.
      */
     private Set<RelacionamentoPessoa> relacionamentoPessoas = new HashSet<RelacionamentoPessoa>(0);

    public PapelPessoa() {
    }

	
    /**
     * Only the key is set; descricao stays null and the set stays empty.
     */
    public PapelPessoa(String papel) {
        this.papel = papel;
    }
    public PapelPessoa(String papel, String descricao, Set<RelacionamentoPessoa> relacionamentoPessoas) {
       this.papel = papel;
       this.descricao = descricao;
       this.relacionamentoPessoas = relacionamentoPessoas;
    }
   
     @Id 
    
    @Column(name="PAPEL", unique=true, nullable=false, length=20)
    public String getPapel() {
        return this.papel;
    }
    
    public void setPapel(String papel) {
        this.papel = papel;
    }


@Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
/**
 * Inverse side: RelacionamentoPessoa.papelPessoa owns the link, so adding to this set does not by
 * itself store a relationship; the set is fetched lazily.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="papelPessoa")
    public Set<RelacionamentoPessoa> getRelacionamentoPessoas() {
        return this.relacionamentoPessoas;
    }
    
    public void setRelacionamentoPessoas(Set<RelacionamentoPessoa> relacionamentoPessoas) {
        this.relacionamentoPessoas = relacionamentoPessoas;
    }




}
