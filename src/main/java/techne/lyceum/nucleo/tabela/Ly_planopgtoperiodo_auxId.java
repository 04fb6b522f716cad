/*
 * Composite key value with five parts (sessao_id, resp, ano, periodo and aluno) meant to be
 * embedded in a JPA entity, with the column mappings declared on the getters. Equality and hashing
 * both use all five parts, so two keys match only when every part matches. This lets separately
 * built instances stand in for the same row in maps, sets and persistence lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_planopgtoperiodo_auxId  implements Serializable {

	// Fields    

	private String sessao_id;
	private String resp;
	private Short ano;
	private Byte periodo;
	private String aluno;


	// Constructors

	/** default constructor */
	public Ly_planopgtoperiodo_auxId() {
	}
    
	/** full constructor */
	public Ly_planopgtoperiodo_auxId(String sessao_id, String resp, Short ano, Byte periodo, String aluno) {
		// Stores the arguments as given with no checks, even though every mapped column is
		// declared nullable=false.
		this.sessao_id = sessao_id;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

   
    @Column(name="SESSAO_ID", nullable=false, length=40)
	public String getSessao_id() {
		return this.sessao_id;
	}
	
	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}

   
    @Column(name="RESP", nullable=false, length=20)
	public String getResp() {
		return this.resp;
	}
	
	public void setResp(String resp) {
		this.resp = resp;
	}

   
    /**
     * ANO allows at most four digits, which fits in a Short. PERIODO below allows at most two,
     * which fits in a Byte (maximum 127).
     */
    @Column(name="ANO", nullable=false, precision=4, scale=0)
	public Short getAno() {
		return this.ano;
	}
	
	public void setAno(Short ano) {
		this.ano = ano;
	}

   
    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
	public Byte getPeriodo() {
		return this.periodo;
	}
	
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

   
    @Column(name="ALUNO", nullable=false, length=20)
	public String getAluno() {
		return this.aluno;
	}
	
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
   
	
	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof Ly_planopgtoperiodo_auxId) ) return false;
		 Ly_planopgtoperiodo_auxId castOther = ( Ly_planopgtoperiodo_auxId ) other; 
         
		 // Each part counts as equal when both sides are the same reference, which includes both
		 // being null, or when both are non-null and equals() holds. One null and one non-null
		 // part makes the keys differ, and the && chain stops at the first part that differs.
		 return ( (this.getSessao_id()==castOther.getSessao_id()) || ( this.getSessao_id()!=null && castOther.getSessao_id()!=null && this.getSessao_id().equals(castOther.getSessao_id()) ) )
 && ( (this.getResp()==castOther.getResp()) || ( this.getResp()!=null && castOther.getResp()!=null && this.getResp().equals(castOther.getResp()) ) )
 && ( (this.getAno()==castOther.getAno()) || ( this.getAno()!=null && castOther.getAno()!=null && this.getAno().equals(castOther.getAno()) ) )
 && ( (this.getPeriodo()==castOther.getPeriodo()) || ( this.getPeriodo()!=null && castOther.getPeriodo()!=null && this.getPeriodo().equals(castOther.getPeriodo()) ) )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) );
   }
   
   public int hashCode() {
         // Uses the 17/37 scheme: each part is folded in as result = 37 * result + partHash, in
         // the same order as equals, and a null string contributes 0.
         int result = 17;
         
         result = 37 * result + ( getSessao_id() == null ? 0 : this.getSessao_id().hashCode() );
         result = 37 * result + ( getResp() == null ? 0 : this.getResp().hashCode() );
         // Year and period are added by their numeric value. For Short and Byte this is the same
         // number their hashCode gives, so ano 2024 adds 2024 and periodo 1 adds 1.
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         return result;
   }   


}
