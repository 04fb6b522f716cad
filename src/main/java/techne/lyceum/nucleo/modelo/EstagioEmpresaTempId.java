/*
 * Defines an embeddable composite key of twenty values: seven whose columns are declared
 * nullable=false (aluno, disciplina, turma, ano, semestre, estagioTrab, chave) and thirteen
 * optional ones, each mapped by the @Column on its getter. An instance is created empty, with the
 * seven required values, or with all twenty, and any value can later be replaced through its
 * setter. equals and hashCode both read all twenty values through the getters, so two keys match
 * only when every value matches. A key held in a hash-based collection must not be changed while
 * it is there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioEmpresaTempId implements Serializable {

     /**
      * Serializable is required of embeddable key classes, and the fixed UID is what a serialized
      * key is checked against when it is read back.
      */
     private static final long serialVersionUID = 1L;

     /**
      * The first seven fields back the non-nullable columns. ano, semestre and chave are
      * primitives, so an unset value reads as 0 rather than null.
      */
     private String aluno;
     private String disciplina;
     private String turma;
     private short ano;
     private byte semestre;
     private String estagioTrab;
     private long chave;
     /**
      * The remaining thirteen fields are all reference types and stay null unless set, and equals
      * and hashCode treat null as a value of its own.
      */
     private String empresa;
     private String compSeguro;
     private String apolice;
     private BigDecimal salario;
     private String moeda;
     private String tipoRemuneracao;
     private Character extraCurricular;
     private Long protocolo;
     private String supervisor;
     private String funcao;
     private String cargo;
     private String email;
     private BigDecimal cargaHoraria;

    /**
     * JPA requires a no-argument constructor so the provider can create the key before filling in
     * its values.
     */
    public EstagioEmpresaTempId() {
    }

	
    /**
     * Sets only the seven required values and leaves the thirteen optional ones null, so two keys
     * built this way from the same seven arguments are equal.
     */
    public EstagioEmpresaTempId(String aluno, String disciplina, String turma, short ano, byte semestre, String estagioTrab, long chave) {
        this.aluno = aluno;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.estagioTrab = estagioTrab;
        this.chave = chave;
    }
    /**
     * Arguments are taken in field order. Most of them are Strings, so two swapped arguments of
     * that type compile without error and produce a different key.
     */
    public EstagioEmpresaTempId(String aluno, String disciplina, String turma, short ano, byte semestre, String estagioTrab, long chave, String empresa, String compSeguro, String apolice, BigDecimal salario, String moeda, String tipoRemuneracao, Character extraCurricular, Long protocolo, String supervisor, String funcao, String cargo, String email, BigDecimal cargaHoraria) {
       this.aluno = aluno;
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.semestre = semestre;
       this.estagioTrab = estagioTrab;
       this.chave = chave;
       this.empresa = empresa;
       this.compSeguro = compSeguro;
       this.apolice = apolice;
       this.salario = salario;
       this.moeda = moeda;
       this.tipoRemuneracao = tipoRemuneracao;
       this.extraCurricular = extraCurricular;
       this.protocolo = protocolo;
       this.supervisor = supervisor;
       this.funcao = funcao;
       this.cargo = cargo;
       this.email = email;
       this.cargaHoraria = cargaHoraria;
    }
   

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="DISCIPLINA", nullable=false, length=20)
    public String getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name="TURMA", nullable=false, length=20)
    public String getTurma() {
        return this.turma;
    }
    
    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * A four-digit year fits in a short, whose maximum is 32767.
     */
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * A two-digit column value up to 99 fits in a byte, whose range is -128 to 127.
     */
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    public byte getSemestre() {
        return this.semestre;
    }
    
    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
    public String getEstagioTrab() {
        return this.estagioTrab;
    }
    
    public void setEstagioTrab(String estagioTrab) {
        this.estagioTrab = estagioTrab;
    }

    /**
     * Ten digits can exceed the int maximum of 2147483647, hence the long.
     */
    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
    public long getChave() {
        return this.chave;
    }
    
    public void setChave(long chave) {
        this.chave = chave;
    }

    @Column(name="EMPRESA", length=100)
    public String getEmpresa() {
        return this.empresa;
    }
    
    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    @Column(name="COMP_SEGURO", length=100)
    public String getCompSeguro() {
        return this.compSeguro;
    }
    
    public void setCompSeguro(String compSeguro) {
        this.compSeguro = compSeguro;
    }

    @Column(name="APOLICE", length=100)
    public String getApolice() {
        return this.apolice;
    }
    
    public void setApolice(String apolice) {
        this.apolice = apolice;
    }

    @Column(name="SALARIO", precision=10)
    public BigDecimal getSalario() {
        return this.salario;
    }
    
    public void setSalario(BigDecimal salario) {
        this.salario = salario;
    }

    @Column(name="MOEDA", length=40)
    public String getMoeda() {
        return this.moeda;
    }
    
    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    @Column(name="TIPO_REMUNERACAO", length=40)
    public String getTipoRemuneracao() {
        return this.tipoRemuneracao;
    }
    
    public void setTipoRemuneracao(String tipoRemuneracao) {
        this.tipoRemuneracao = tipoRemuneracao;
    }

    /**
     * The one-character column maps to a Character wrapper, so an absent value is null.
     */
    @Column(name="EXTRA_CURRICULAR", length=1)
    public Character getExtraCurricular() {
        return this.extraCurricular;
    }
    
    public void setExtraCurricular(Character extraCurricular) {
        this.extraCurricular = extraCurricular;
    }

    /**
     * Unlike chave, protocolo is a Long wrapper, so an absent value is null instead of 0.
     */
    @Column(name="PROTOCOLO", precision=10, scale=0)
    public Long getProtocolo() {
        return this.protocolo;
    }
    
    public void setProtocolo(Long protocolo) {
        this.protocolo = protocolo;
    }

    @Column(name="SUPERVISOR", length=100)
    public String getSupervisor() {
        return this.supervisor;
    }
    
    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    @Column(name="FUNCAO", length=20)
    public String getFuncao() {
        return this.funcao;
    }
    
    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    @Column(name="CARGO", length=20)
    public String getCargo() {
        return this.cargo;
    }
    
    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    @Column(name="EMAIL", length=100)
    public String getEmail() {
        return this.email;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name="CARGA_HORARIA", precision=10)
    public BigDecimal getCargaHoraria() {
        return this.cargaHoraria;
    }
    
    public void setCargaHoraria(BigDecimal cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }


   @Override
   public boolean equals(Object other) {
         // Identity, null and type are checked first, and instanceof also accepts subclasses.
         // After that check, the cast below cannot fail.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof EstagioEmpresaTempId) ) return false;
		 EstagioEmpresaTempId castOther = ( EstagioEmpresaTempId ) other; 
         
		 // Each reference value matches when both sides are the same object or both are null, or
		 // when both are non-null and equal. A value that is null on one side only fails the whole
		 // comparison, and primitives use ==. BigDecimal.equals also compares scale, so salario
		 // 1500.0 does not match 1500.00, and their hash codes differ as well.
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getSemestre()==castOther.getSemestre())
 && ( (this.getEstagioTrab()==castOther.getEstagioTrab()) || ( this.getEstagioTrab()!=null && castOther.getEstagioTrab()!=null && this.getEstagioTrab().equals(castOther.getEstagioTrab()) ) )
 && (this.getChave()==castOther.getChave())
 && ( (this.getEmpresa()==castOther.getEmpresa()) || ( this.getEmpresa()!=null && castOther.getEmpresa()!=null && this.getEmpresa().equals(castOther.getEmpresa()) ) )
 && ( (this.getCompSeguro()==castOther.getCompSeguro()) || ( this.getCompSeguro()!=null && castOther.getCompSeguro()!=null && this.getCompSeguro().equals(castOther.getCompSeguro()) ) )
 && ( (this.getApolice()==castOther.getApolice()) || ( this.getApolice()!=null && castOther.getApolice()!=null && this.getApolice().equals(castOther.getApolice()) ) )
 && ( (this.getSalario()==castOther.getSalario()) || ( this.getSalario()!=null && castOther.getSalario()!=null && this.getSalario().equals(castOther.getSalario()) ) )
 && ( (this.getMoeda()==castOther.getMoeda()) || ( this.getMoeda()!=null && castOther.getMoeda()!=null && this.getMoeda().equals(castOther.getMoeda()) ) )
 && ( (this.getTipoRemuneracao()==castOther.getTipoRemuneracao()) || ( this.getTipoRemuneracao()!=null && castOther.getTipoRemuneracao()!=null && this.getTipoRemuneracao().equals(castOther.getTipoRemuneracao()) ) )
 && ( (this.getExtraCurricular()==castOther.getExtraCurricular()) || ( this.getExtraCurricular()!=null && castOther.getExtraCurricular()!=null && this.getExtraCurricular().equals(castOther.getExtraCurricular()) ) )
 && ( (this.getProtocolo()==castOther.getProtocolo()) || ( this.getProtocolo()!=null && castOther.getProtocolo()!=null && this.getProtocolo().equals(castOther.getProtocolo()) ) )
 && ( (this.getSupervisor()==castOther.getSupervisor()) || ( this.getSupervisor()!=null && castOther.getSupervisor()!=null && this.getSupervisor().equals(castOther.getSupervisor()) ) )
 && ( (this.getFuncao()==castOther.getFuncao()) || ( this.getFuncao()!=null && castOther.getFuncao()!=null && this.getFuncao().equals(castOther.getFuncao()) ) )
 && ( (this.getCargo()==castOther.getCargo()) || ( this.getCargo()!=null && castOther.getCargo()!=null && this.getCargo().equals(castOther.getCargo()) ) )
 && ( (this.getEmail()==castOther.getEmail()) || ( this.getEmail()!=null && castOther.getEmail()!=null && this.getEmail().equals(castOther.getEmail()) ) )
 && ( (this.getCargaHoraria()==castOther.getCargaHoraria()) || ( this.getCargaHoraria()!=null && castOther.getCargaHoraria()!=null && this.getCargaHoraria().equals(castOther.getCargaHoraria()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17, then for each value, in the same order as equals, multiplies by 37 and
         // adds that value's hash (0 for null). Overflow wraps silently in int arithmetic. Because
         // it uses exactly the values equals compares, equal keys get equal hashes.
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
         // The short and the byte are widened and added as they are, so ano 2024 adds 2024 at this
         // step.
         result = 37 * result + this.getAno();
         result = 37 * result + this.getSemestre();
         result = 37 * result + ( getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode() );
         // The cast keeps only the low 32 bits of chave, so chave 1 and chave 4294967297 both add
         // 1 here. Their hashes can collide, and equals is left to tell them apart.
         result = 37 * result + (int) this.getChave();
         result = 37 * result + ( getEmpresa() == null ? 0 : this.getEmpresa().hashCode() );
         result = 37 * result + ( getCompSeguro() == null ? 0 : this.getCompSeguro().hashCode() );
         result = 37 * result + ( getApolice() == null ? 0 : this.getApolice().hashCode() );
         result = 37 * result + ( getSalario() == null ? 0 : this.getSalario().hashCode() );
         result = 37 * result + ( getMoeda() == null ? 0 : this.getMoeda().hashCode() );
         result = 37 * result + ( getTipoRemuneracao() == null ? 0 : this.getTipoRemuneracao().hashCode() );
         result = 37 * result + ( getExtraCurricular() == null ? 0 : this.getExtraCurricular().hashCode() );
         result = 37 * result + ( getProtocolo() == null ? 0 : this.getProtocolo().hashCode() );
         result = 37 * result + ( getSupervisor() == null ? 0 : this.getSupervisor().hashCode() );
         result = 37 * result + ( getFuncao() == null ? 0 : this.getFuncao().hashCode() );
         result = 37 * result + ( getCargo() == null ? 0 : this.getCargo().hashCode() );
         result = 37 * result + ( getEmail() == null ? 0 : this.getEmail().hashCode() );
         result = 37 * result + ( getCargaHoraria() == null ? 0 : this.getCargaHoraria().hashCode() );
         return result;
   }   


}
