/*
 * Holds the column values of one row as an embeddable, serializable identifier. Seven fields map
 * to non-null columns and thirteen more to nullable ones, each read and written through a getter
 * and setter pair that carries its column mapping. Callers either build it empty and fill it
 * through setters, pass only the seven required values, or pass all twenty. Equality and hashing
 * both run over all twenty values in the same order, so two instances name the same row only when
 * every column matches, optional ones included.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistestagioEmpresaTempId
        implements Serializable {

    /**
     * Fixed at 1 rather than computed from the class shape, so editing members does not by itself
     * change the serialization identity.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The seven fields from here through chave back columns declared nullable = false. In an
     * instance built by the no-argument constructor, the primitives among them start at 0 and the
     * strings at null.
     */
    private String aluno;
    /**
     * A short fits the ORDEM column's precision of 3, whose largest value, 999, is well under
     * 32767.
     */
    private short ordem;
    private short ano;
    /**
     * A byte is enough for SEMESTRE because precision 2 tops out at 99, below the byte maximum of
     * 127.
     */
    private byte semestre;
    private String disciplina;
    private String estagioTrab;
    /**
     * Kept as a long because CHAVE has precision 10, and 9999999999 exceeds the int maximum of
     * 2147483647.
     */
    private long chave;
    /**
     * Every field from here on is a reference or wrapper type mapped to a column without nullable
     * = false. Null stands for an absent value, and equals and hashCode handle it explicitly.
     */
    private String empresa;
    private String compSeguro;
    private String apolice;
    private BigDecimal salario;
    private String moeda;
    private String tipoRemuneracao;
    /**
     * Boxed so that it can be null, and mapped to a column of length 1.
     */
    private Character extraCurricular;
    private Long protocolo;
    private String supervisor;
    private String funcao;
    private String cargo;
    private String email;
    private BigDecimal cargaHoraria;

    /**
     * JPA needs this no-argument constructor to instantiate the embeddable before populating it.
     * Every reference field starts as null and every primitive as 0.
     */
    public HistestagioEmpresaTempId() {
    }

    /**
     * Fills only the seven required key columns. The thirteen optional fields stay null, and
     * equals treats a null as matching only another null.
     */
    public HistestagioEmpresaTempId(String aluno, short ordem, short ano, byte semestre, String disciplina, String estagioTrab, long chave) {
        this.aluno = aluno;
        this.ordem = ordem;
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.estagioTrab = estagioTrab;
        this.chave = chave;
    }

    /**
     * Fills all twenty fields in declaration order and stores the arguments as given, with no
     * checks on nulls, lengths or ranges.
     */
    public HistestagioEmpresaTempId(String aluno, short ordem, short ano, byte semestre, String disciplina, String estagioTrab, long chave, String empresa, String compSeguro, String apolice, BigDecimal salario, String moeda, String tipoRemuneracao, Character extraCurricular, Long protocolo, String supervisor, String funcao, String cargo, String email, BigDecimal cargaHoraria) {
        this.aluno = aluno;
        this.ordem = ordem;
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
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

    /**
     * Mappings are declared on the getters rather than the fields. Under property access, the
     * provider therefore reads and writes each value through its getter and setter, so renaming
     * either one changes the mapped property name.
     */
    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
    public String getEstagioTrab() {
        return this.estagioTrab;
    }

    public void setEstagioTrab(String estagioTrab) {
        this.estagioTrab = estagioTrab;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    @Column(name = "EMPRESA", length = 100)
    public String getEmpresa() {
        return this.empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    @Column(name = "COMP_SEGURO", length = 100)
    public String getCompSeguro() {
        return this.compSeguro;
    }

    public void setCompSeguro(String compSeguro) {
        this.compSeguro = compSeguro;
    }

    @Column(name = "APOLICE", length = 100)
    public String getApolice() {
        return this.apolice;
    }

    public void setApolice(String apolice) {
        this.apolice = apolice;
    }

    /**
     * BigDecimal.equals compares scale as well as value, so a salario of 1500.0 and one of 1500.00
     * make two unequal keys.
     */
    @Column(name = "SALARIO", precision = 10)
    public BigDecimal getSalario() {
        return this.salario;
    }

    public void setSalario(BigDecimal salario) {
        this.salario = salario;
    }

    @Column(name = "MOEDA", length = 40)
    public String getMoeda() {
        return this.moeda;
    }

    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    @Column(name = "TIPO_REMUNERACAO", length = 40)
    public String getTipoRemuneracao() {
        return this.tipoRemuneracao;
    }

    public void setTipoRemuneracao(String tipoRemuneracao) {
        this.tipoRemuneracao = tipoRemuneracao;
    }

    @Column(name = "EXTRA_CURRICULAR", length = 1)
    public Character getExtraCurricular() {
        return this.extraCurricular;
    }

    public void setExtraCurricular(Character extraCurricular) {
        this.extraCurricular = extraCurricular;
    }

    @Column(name = "PROTOCOLO", precision = 10, scale = 0)
    public Long getProtocolo() {
        return this.protocolo;
    }

    public void setProtocolo(Long protocolo) {
        this.protocolo = protocolo;
    }

    @Column(name = "SUPERVISOR", length = 100)
    public String getSupervisor() {
        return this.supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    @Column(name = "FUNCAO", length = 20)
    public String getFuncao() {
        return this.funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    @Column(name = "CARGO", length = 20)
    public String getCargo() {
        return this.cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    @Column(name = "EMAIL", length = 100)
    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "CARGA_HORARIA", precision = 10)
    public BigDecimal getCargaHoraria() {
        return this.cargaHoraria;
    }

    public void setCargaHoraria(BigDecimal cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field-by-field walk.
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // With instanceof, an instance of a subclass also compares equal when all twenty values
        // match.
        if (!(other instanceof HistestagioEmpresaTempId)) {
            return false;
        }
        HistestagioEmpresaTempId castOther = (HistestagioEmpresaTempId) other;

        // Each reference field uses the same null-safe test: the same reference or both null
        // passes, exactly one null fails, and otherwise the field's own equals decides. The
        // primitives ordem, ano, semestre and chave are compared with ==. The chain stops at the
        // first mismatch, so the cheap required columns are checked before the optional ones.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
               && (this.getOrdem() == castOther.getOrdem())
               && (this.getAno() == castOther.getAno())
               && (this.getSemestre() == castOther.getSemestre())
               && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
               && ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this.getEstagioTrab() != null && castOther.getEstagioTrab() != null && this.getEstagioTrab().equals(castOther.getEstagioTrab())))
               && (this.getChave() == castOther.getChave())
               && ((this.getEmpresa() == castOther.getEmpresa()) || (this.getEmpresa() != null && castOther.getEmpresa() != null && this.getEmpresa().equals(castOther.getEmpresa())))
               && ((this.getCompSeguro() == castOther.getCompSeguro()) || (this.getCompSeguro() != null && castOther.getCompSeguro() != null && this.getCompSeguro().equals(castOther.getCompSeguro())))
               && ((this.getApolice() == castOther.getApolice()) || (this.getApolice() != null && castOther.getApolice() != null && this.getApolice().equals(castOther.getApolice())))
               && ((this.getSalario() == castOther.getSalario()) || (this.getSalario() != null && castOther.getSalario() != null && this.getSalario().equals(castOther.getSalario())))
               && ((this.getMoeda() == castOther.getMoeda()) || (this.getMoeda() != null && castOther.getMoeda() != null && this.getMoeda().equals(castOther.getMoeda())))
               && ((this.getTipoRemuneracao() == castOther.getTipoRemuneracao()) || (this.getTipoRemuneracao() != null && castOther.getTipoRemuneracao() != null && this.getTipoRemuneracao().equals(castOther.getTipoRemuneracao())))
               && ((this.getExtraCurricular() == castOther.getExtraCurricular()) || (this.getExtraCurricular() != null && castOther.getExtraCurricular() != null && this.getExtraCurricular().equals(castOther.getExtraCurricular())))
               && ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null && castOther.getProtocolo() != null && this.getProtocolo().equals(castOther.getProtocolo())))
               && ((this.getSupervisor() == castOther.getSupervisor()) || (this.getSupervisor() != null && castOther.getSupervisor() != null && this.getSupervisor().equals(castOther.getSupervisor())))
               && ((this.getFuncao() == castOther.getFuncao()) || (this.getFuncao() != null && castOther.getFuncao() != null && this.getFuncao().equals(castOther.getFuncao())))
               && ((this.getCargo() == castOther.getCargo()) || (this.getCargo() != null && castOther.getCargo() != null && this.getCargo().equals(castOther.getCargo())))
               && ((this.getEmail() == castOther.getEmail()) || (this.getEmail() != null && castOther.getEmail() != null && this.getEmail().equals(castOther.getEmail())))
               && ((this.getCargaHoraria() == castOther.getCargaHoraria()) || (this.getCargaHoraria() != null && castOther.getCargaHoraria() != null && this.getCargaHoraria().equals(castOther.getCargaHoraria())));
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and multiplied by 37 per field, in the order equals checks them, so equal
        // instances always get equal hashes. Int overflow simply wraps. With aluno null and ordem
        // 1, the first steps give 17*37+0 = 629, then 629*37+1 = 23274.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // Short and byte values widen to int, so a negative ordem, ano or semestre lowers the
        // running result instead of raising it.
        result = 37 * result + this.getOrdem();
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode());
        // The cast keeps only the low 32 bits of chave, so 4294967297 and 1 both add 1. The two
        // keys then collide in hashing, but equals still tells them apart.
        result = 37 * result + (int)this.getChave();
        result = 37 * result + (getEmpresa() == null ? 0 : this.getEmpresa().hashCode());
        result = 37 * result + (getCompSeguro() == null ? 0 : this.getCompSeguro().hashCode());
        result = 37 * result + (getApolice() == null ? 0 : this.getApolice().hashCode());
        // BigDecimal.hashCode depends on scale just as equals does, which keeps this term
        // consistent with the equality test above.
        result = 37 * result + (getSalario() == null ? 0 : this.getSalario().hashCode());
        result = 37 * result + (getMoeda() == null ? 0 : this.getMoeda().hashCode());
        result = 37 * result + (getTipoRemuneracao() == null ? 0 : this.getTipoRemuneracao().hashCode());
        // Character and Long hash by their value, so two separately boxed but equal values
        // contribute the same amount.
        result = 37 * result + (getExtraCurricular() == null ? 0 : this.getExtraCurricular().hashCode());
        result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
        result = 37 * result + (getSupervisor() == null ? 0 : this.getSupervisor().hashCode());
        result = 37 * result + (getFuncao() == null ? 0 : this.getFuncao().hashCode());
        result = 37 * result + (getCargo() == null ? 0 : this.getCargo().hashCode());
        result = 37 * result + (getEmail() == null ? 0 : this.getEmail().hashCode());
        result = 37 * result + (getCargaHoraria() == null ? 0 : this.getCargaHoraria().hashCode());
        return result;
    }
}
