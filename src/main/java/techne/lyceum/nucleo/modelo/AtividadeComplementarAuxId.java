/*
 * Holds nine column values as an embeddable composite key, so every field, including the optional
 * dates, institution and observation, is part of the identity. The mapping annotations sit on the
 * getters, and JPA reads and writes each column through those getters. equals and hashCode visit
 * the same nine getters in the same order, which keeps equal keys hashing alike. A field added to
 * or removed from one of them must be mirrored in the other.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AtividadeComplementarAuxId implements Serializable{

	private static final long serialVersionUID = 1L;
	private String atividade;
	/**
	 * Mapped with precision 4, which fits within short's range of -32768 to 32767.
	 */
	private short ano;
	/**
	 * Precision 2 allows values up to 99, which fits within byte's maximum of 127.
	 */
	private byte periodo;
	private String aluno;
	private BigDecimal ch;
	private Date dataInicio;
	private Date dataFinal;
	private String instituicao;
	private String obs;

	/**
	 * JPA needs this no-argument constructor to create the key before it sets each property.
	 */
	public AtividadeComplementarAuxId() {
	}

	/**
	 * Sets only the five columns declared nullable=false, and the other four stay null. Null
	 * counts as a value in equals, so a key built this way matches only another key whose optional
	 * fields are also null.
	 */
	public AtividadeComplementarAuxId(String atividade, short ano, byte periodo, String aluno, BigDecimal ch) {
		this.atividade = atividade;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.ch = ch;
	}

	/**
	 * Sets all nine fields. Each one, optional or not, affects equality and the hash.
	 */
	public AtividadeComplementarAuxId(String atividade, short ano, byte periodo, String aluno, BigDecimal ch,
			Date dataInicio, Date dataFinal, String instituicao, String obs) {
		this.atividade = atividade;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.ch = ch;
		this.dataInicio = dataInicio;
		this.dataFinal = dataFinal;
		this.instituicao = instituicao;
		this.obs = obs;
	}
   

    @Column(name="ATIVIDADE", nullable=false, length=20)
    public String getAtividade() {
        return this.atividade;
    }
    
    public void setAtividade(String atividade) {
        this.atividade = atividade;
    }

    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    /**
     * Precision 9 with no scale given. The value is also part of the key, so a change in its scale
     * changes equality, as equals below shows.
     */
    @Column(name="CH", nullable=false, precision=9)
    public BigDecimal getCh() {
        return this.ch;
    }
    
    public void setCh(BigDecimal ch) {
        this.ch = ch;
    }

    @Column(name="DATA_INICIO", length=23)
    public Date getDataInicio() {
        return this.dataInicio;
    }
    
    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    @Column(name="DATA_FINAL", length=23)
    public Date getDataFinal() {
        return this.dataFinal;
    }
    
    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name="INSTITUICAO", length=20)
    public String getInstituicao() {
        return this.instituicao;
    }
    
    public void setInstituicao(String instituicao) {
        this.instituicao = instituicao;
    }

    @Column(name="OBS", length=100)
    public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }
   


   /**
    * A reference field matches when both sides hold the same reference (this covers both being
    * null) or both are non-null and equals holds. ano and periodo compare with ==. Keys that
    * differ only in obs are therefore distinct. BigDecimal.equals also weighs scale, so a ch of
    * 1.0 does not equal a ch of 1.00.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtividadeComplementarAuxId) ) return false;
		 AtividadeComplementarAuxId castOther = ( AtividadeComplementarAuxId ) other; 
         
		 return ( (this.getAtividade()==castOther.getAtividade()) || ( this.getAtividade()!=null && castOther.getAtividade()!=null && this.getAtividade().equals(castOther.getAtividade()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getCh()==castOther.getCh()) || ( this.getCh()!=null && castOther.getCh()!=null && this.getCh().equals(castOther.getCh()) ) )
 && ( (this.getDataInicio()==castOther.getDataInicio()) || ( this.getDataInicio()!=null && castOther.getDataInicio()!=null && this.getDataInicio().equals(castOther.getDataInicio()) ) )
 && ( (this.getDataFinal()==castOther.getDataFinal()) || ( this.getDataFinal()!=null && castOther.getDataFinal()!=null && this.getDataFinal().equals(castOther.getDataFinal()) ) )
 && ( (this.getInstituicao()==castOther.getInstituicao()) || ( this.getInstituicao()!=null && castOther.getInstituicao()!=null && this.getInstituicao().equals(castOther.getInstituicao()) ) )
 && ( (this.getObs()==castOther.getObs()) || ( this.getObs()!=null && castOther.getObs()!=null && this.getObs().equals(castOther.getObs()) ) );
   }
   
   /**
    * Starts at 17, then for each field multiplies by 37 and adds that field's hash, using 0 for
    * null; int overflow simply wraps. ano and periodo add their numeric values widened to int.
    * With atividade null and ano 0, 17 becomes 629 and then 23273, and each later field repeats
    * the multiply-and-add.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getAtividade() == null ? 0 : this.getAtividade().hashCode() );
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getCh() == null ? 0 : this.getCh().hashCode() );
         result = 37 * result + ( getDataInicio() == null ? 0 : this.getDataInicio().hashCode() );
         result = 37 * result + ( getDataFinal() == null ? 0 : this.getDataFinal().hashCode() );
         result = 37 * result + ( getInstituicao() == null ? 0 : this.getInstituicao().hashCode() );
         result = 37 * result + ( getObs() == null ? 0 : this.getObs().hashCode() );
         return result;
   }   


}
