package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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

/**
 * Mapeamento da Tabela Ly_grade_prova
 **/

@Entity
@IdClass(Ly_grade_provaId.class)
@Table(name="LY_GRADE_PROVA")
public class Ly_grade_prova extends Entidade implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after fields are added; change it only
	 * when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *  PK   -  DEFAULT
	 *
	 **/
	
    @Id
    @Column(name="GRADE_ID", nullable=false, precision=15, scale=0)
	@NotNull @Digits(integer=15, fraction=0)
	public Long getGrade_id() { return super.getLong("grade_id"); }
    public void setGrade_id(Long grade_id){ super.put("grade_id", grade_id); }
    /**
	 *  PK - Prova  -  DEFAULT
	 *
	 **/
	
    @Id
    @Column(name="PROVA", nullable=false, length=20)
	@NotNull @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getProva() { return super.getString("prova"); }
    /**
     * Part of the composite key with grade_id. getPK copies both, so both must be set before the
     * key it returns is usable.
     */
    public void setProva(String prova){ super.put("prova", prova); }
    /**
	 *  Nome da prova -  DEFAULT
	 *
	 **/
	
    @Column(name="NOME", nullable=false, length=500)
	@NotNull @Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getNome() { return super.getString("nome"); }
    public void setNome(String nome){ super.put("nome", nome); }
    /**
	 *  Data de divulgação do gabarito
	 *  -  DEFAULT
	 **/
	
    @Column(name="DT_DIVULGACAO", length=23)
	public Date getDt_divulgacao() { return super.getDate("dt_divulgacao"); }
    public void setDt_divulgacao(Date dt_divulgacao){ super.put("dt_divulgacao", dt_divulgacao); }
    /**
	 *  Data e hora em que a prova acontecerá
	 *  -  DEFAULT
	 **/
	
    @Column(name="DT_PROVA", length=23)
	public Date getDt_prova() { return super.getDate("dt_prova"); }
    public void setDt_prova(Date dt_prova){ super.put("dt_prova", dt_prova); }
    /**
	 *  Data máxima para entrega da revisão da
	 *  prova  -  DEFAULT
	 **/
	
    @Column(name="DT_MAX_REVISAO", length=23)
	public Date getDt_max_revisao() { return super.getDate("dt_max_revisao"); }
    public void setDt_max_revisao(Date dt_max_revisao){ super.put("dt_max_revisao", dt_max_revisao); }
    /**
	 *  Define se a prova será feita on line
	 *  ou presencial  -  DEFAULT
	 **/
	
    @Column(name="ON_LINE", nullable=false, length=1)
	@NotNull @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getOn_line() { return super.getString("on_line"); }
    public void setOn_line(String on_line){ super.put("on_line", on_line); }
    /**
	 *  Classificação da prova (Para apresentação da
	 *  nota de forma diferenciada, visual)  -  DEFAULT
	 **/
	
    @Column(name="CLASSIFICACAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getClassificacao() { return super.getString("classificacao"); }
    public void setClassificacao(String classificacao){ super.put("classificacao", classificacao); }
    /**
	 *  Define se é uma prova oficial  -  DEFAULT
	 *
	 **/
	
    @Column(name="E_OFICIAL", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getE_oficial() { return super.getString("e_oficial"); }
    public void setE_oficial(String e_oficial){ super.put("e_oficial", e_oficial); }
    /**
	 *  Fórmula para a definição da nota (Se nulo,
	 *  utiliza a média simples das provas)  -
	 *  DEFAULT
	 **/
	
    @Column(name="FORMULA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getFormula() { return super.getString("formula"); }
    public void setFormula(String formula){ super.put("formula", formula); }
    /**
	 *  Define a ordem da prova  -  DEFAULT
	 *
	 **/
	
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull @Digits(integer=3, fraction=0)
	public Short getOrdem() { return super.getShort("ordem"); }
    public void setOrdem(Short ordem){ super.put("ordem", ordem); }
    /**
	 *  Fornece o subperiodo em que a prova será
	 *  cadastradas, utilizado para provas que são aplicadas em
	 *  subperiodos diferentes do périodo  -  DEFAULT
	 **/
	
    @Column(name="SUBPERIODO", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getSubperiodo() { return super.getByte("subperiodo"); }
    public void setSubperiodo(Byte subperiodo){ super.put("subperiodo", subperiodo); }
    /**
	 *  Número do funcionário que foi o último a
	 *  alterar  -  DEFAULT
	 **/
	
    @Column(name="NUM_FUNC", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getNum_func() { return super.getLong("num_func"); }
    /**
     * Same 15-digit limit as grade_id; null is allowed.
     */
    public void setNum_func(Long num_func){ super.put("num_func", num_func); }
    /**
	 *  Data e hora em que a prova terá início 
	 *  -  DEFAULT
	 **/
	
    @Column(name="DT_INICIO", length=23)
	public Date getDt_inicio() { return super.getDate("dt_inicio"); }
    public void setDt_inicio(Date dt_inicio){ super.put("dt_inicio", dt_inicio); }
    /**
	 *  Data e hora máxima para entrega da avaliação
	 *  -  DEFAULT
	 **/
	
    @Column(name="DT_LIMITE", length=23)
	public Date getDt_limite() { return super.getDate("dt_limite"); }
    /**
     * No check here that dt_inicio comes before dt_limite or dt_prova; any combination of dates,
     * including nulls, is stored as given.
     */
    public void setDt_limite(Date dt_limite){ super.put("dt_limite", dt_limite); }
    /**
	 *  Texto adicional sobre a prova com o intuito
	 *  de informar o aluno  -  DEFAULT
	 **/
	
    @Column(name="COMPLEMENTO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getComplemento() { return super.getString("complemento"); }
    public void setComplemento(String complemento){ super.put("complemento", complemento); }
    /**
	 *  Define se a fórmula pode ser alterada  -
	 *  DEFAULT
	 **/
	
    @Column(name="PODE_ALTERAR_FORMULA", nullable=false, length=1)
	@NotNull @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getPode_alterar_formula() { return super.getString("pode_alterar_formula"); }
    public void setPode_alterar_formula(String pode_alterar_formula){ super.put("pode_alterar_formula", pode_alterar_formula); }
    /**
	 *  Nota máxima que pode ser atribuida a essa
	 *  prova  -  DEFAULT
	 **/
	
    @Column(name="NOTA_MAX", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getNota_max() { return super.getString("nota_max"); }
    /**
     * Stored as text of up to 15 characters, not as a number. Nothing here parses it or checks its
     * range, so callers must convert it themselves.
     */
    public void setNota_max(String nota_max){ super.put("nota_max", nota_max); }
    /**
	 *  Define se a prova é de recuperação ou não
	 *  -  DEFAULT
	 **/
	
    @Column(name="E_RECUPERACAO", nullable=false, length=1)
	@NotNull @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getE_recuperacao() { return super.getString("e_recuperacao"); }
    public void setE_recuperacao(String e_recuperacao){ super.put("e_recuperacao", e_recuperacao); }
    /**
	 *  Esse campo pode ter 2 funções
	 *  Se a prova for de recuperação, indica a nota mínima
	 *  para que o aluno possa realizar essa prova.
	 *  Se essa prova for base de recuperação,
	 *  indica a nota mínima necessária para que o
	 *  aluno passe diretamente de ano sem
	 *  necessidade de recuperação  -  DEFAULT
	 **/
	
    @Column(name="NOTA_BASE_REC", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getNota_base_rec() { return super.getString("nota_base_rec"); }
    /**
     * Text like nota_max, so no numeric comparison happens here.
     */
    public void setNota_base_rec(String nota_base_rec){ super.put("nota_base_rec", nota_base_rec); }
    /**
	 *  Define se a prova será utilizada como nota
	 *  base para o cálculo, utilizado para definir possível recuperação
	 *  ao final do ano  -  DEFAULT
	 **/
	
    @Column(name="E_PROVA_BASE_REC", nullable=false, length=1)
	@NotNull @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getE_prova_base_rec() { return super.getString("e_prova_base_rec"); }
    public void setE_prova_base_rec(String e_prova_base_rec){ super.put("e_prova_base_rec", e_prova_base_rec); }
    /**
	 *  Indica qual é a prova que será
	 *  utilizada para verificação da necessidade de recuperação
	 *  ao final do ano  -  DEFAULT
	 **/
	
    @Column(name="PROVA_BASE_RECUPERACAO", length=10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getProva_base_recuperacao() { return super.getString("prova_base_recuperacao"); }
    /**
     * Holds at most 10 characters while PROVA allows 20, so a prova code of 11 to 20 characters
     * cannot be stored here.
     */
    public void setProva_base_recuperacao(String prova_base_recuperacao){ super.put("prova_base_recuperacao", prova_base_recuperacao); }
    /**
	 *  Guarda a data de divulgação em
	 *  caso de uma avaliação On-Line  -  DEFAULT
	 **/
	
    @Column(name="DATA_DIVULGACAO_AOL", length=23)
	public Date getData_divulgacao_aol() { return super.getDate("data_divulgacao_aol"); }
    public void setData_divulgacao_aol(Date data_divulgacao_aol){ super.put("data_divulgacao_aol", data_divulgacao_aol); }
    /**
	 *  Identifica se a prova é um simulado  -
	 *  DEFAULT
	 **/
	
    @Column(name="SIMULADO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getSimulado() { return super.getString("simulado"); }
    public void setSimulado(String simulado){ super.put("simulado", simulado); }
    /**
	 *  Identifica se é uma avaliação de um trabalho
	 *  -  DEFAULT
	 **/
	
    @Column(name="TRABALHO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getTrabalho() { return super.getString("trabalho"); }
    public void setTrabalho(String trabalho){ super.put("trabalho", trabalho); }
    /**
	 *  Local onde o trabalho foi/será feito 
	 *  -  DEFAULT
	 **/
	
    @Column(name="LOCAL_TRABALHO", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getLocal_trabalho() { return super.getString("local_trabalho"); }
    public void setLocal_trabalho(String local_trabalho){ super.put("local_trabalho", local_trabalho); }
    /**
	 *  Define a subdisciplina em que o trabalho se
	 *  baseia  -  DEFAULT
	 **/
	
    @Column(name="SUBDISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() { return super.getString("subdisciplina"); }
    public void setSubdisciplina(String subdisciplina){ super.put("subdisciplina", subdisciplina); }
    
    @Transient
    public Serializable getPK() {
       // @IdClass needs the key class's property names and types to match the @Id getters here
       // (Long grade_id, String prova); renaming or retyping only one side breaks the mapping.
       Ly_grade_provaId pk = new Ly_grade_provaId();
       pk.setGrade_id(getGrade_id());
       pk.setProva(getProva());
       return pk;
    }

}
