package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe entidade que referencia a tabela LY_DISCIPLINA
 */
@Entity
@Table(name = "LY_DISCIPLINA")
public class Ly_disciplina extends Entidade implements Serializable {
    /**
     * Fixed so that the serialized form keeps the same identifier as fields are added. Changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     *.Chave primária;. 
     * 
     * .Códigos alfanuméricos utilizados para identificar as disciplinas da Instituição.;. 
     * 
     * @return VARCHAR(20)
     */
    @Id
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
    	// Every property in this class is held by the superclass under a lowercase key named after
    	// the column. A getter and its setter must use exactly the same key string, or the value
    	// written by the setter is never read back by the getter.
    	return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
        // Stored as given, with no trimming or length check. The @NotNull and @Size limits on the
        // getter apply only when bean validation runs.
        super.put("disciplina", disciplina);
    }
    
    /**
     *.Chave estrangeira;. 
     * 
     * .Códigos para identificação da unidade responsável por essas disciplinas.;. 
     * 
     * @return VARCHAR(20)
     */
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
    	// Required foreign key, so null is rejected by @NotNull and the column is NOT NULL. This
    	// class does no lookup to check that the code matches an existing unit.
    	return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }
    
    /**
     *.Chave estrangeira;. 
     * 
     * .Códigos alfanuméricos que identificam o departamento responsável por essas disciplinas.;. 
     * 
     * @return VARCHAR(20)
     */
    @Column(name = "DEPTO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDepto() {
    	// Required foreign key, like faculdade. This class does not check whether the department
    	// code exists.
    	return super.getString("depto");
    }

    public void setDepto(String depto) {
        super.put("depto", depto);
    }
    
    /**
     *.Nome curto da disciplina utilizado nas consultas.;.  
     * 
     * @return VARCHAR(200)
     */
    @Column(name = "NOME", nullable = false, length = 200)
    @NotNull
    @Size(max = 200, message = "deve ter no máximo {max} caracteres")
    public String getNome() {
    	// Required, while nome_compl and nome_fantasia are optional. A null here fails validation
    	// before it reaches the NOT NULL column.
    	return super.getString("nome");
    }

    public void setNome(String nome) {
        super.put("nome", nome);
    }
    
    /**
     *.Nome completo da disciplina.;.  
     * 
     * @return VARCHAR(200)
     */
    @Column(name = "NOME_COMPL", length = 200)
    @Size(max = 200, message = "deve ter no máximo {max} caracteres")
    public String getNome_compl() {
    	return super.getString("nome_compl");
    }

    public void setNome_compl(String nome_compl) {
        super.put("nome_compl", nome_compl);
    }
    
    /**
     *.Número de créditos da disciplina.;. 
     * 
     * @return DECIMAL(10, 2)
     */
    @Column(name = "CREDITOS", nullable = false, precision = 10, scale = 2)
    @NotNull
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getCreditos() {
    	// Required. The setter rounds to two places, so this never returns more than two fraction
    	// digits for values set through this class.
    	return super.getBigDecimal("creditos");
    }

    public void setCreditos(BigDecimal creditos) {
        // Rounds to the two decimal places of DECIMAL(10, 2) before storing, so the getter already
        // returns scale 2. For example, 3.456 becomes 3.46, 2.345 becomes 2.35 and 4 becomes 4.00.
        // Null is stored as null instead of being rounded. HALF_UP never throws, because only
        // UNNECESSARY makes setScale fail. Rounding changes only the fraction digits, so a value
        // with too many integer digits is left for the @Digits check to reject.
        super.put("creditos", creditos == null ? null : creditos.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Indica se a disciplina tem notas.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "TEM_NOTA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_nota() {
    	// A one-character flag held as a String. @Size(max = 1) rejects longer strings but accepts
    	// an empty one, and @NotNull rejects only null. This class does not restrict which
    	// character is used.
    	return super.getString("tem_nota");
    }

    public void setTem_nota(String tem_nota) {
        super.put("tem_nota", tem_nota);
    }
    
    /**
     *.Faixa de valores das notas.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "TIPO_NOTA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getTipo_nota() {
    	return super.getString("tipo_nota");
    }

    public void setTipo_nota(String tipo_nota) {
        super.put("tipo_nota", tipo_nota);
    }
    
    /**
     *.Indica se a disciplina deve ser acompanhada em termos de freqüência.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "TEM_FREQ", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_freq() {
    	// A required one-character flag. It is checked only for null and length, not for its
    	// content.
    	return super.getString("tem_freq");
    }

    public void setTem_freq(String tem_freq) {
        super.put("tem_freq", tem_freq);
    }
    
    /**
     *.Indica se o docente deve dar prioridade frequência ou conteúdo durante o período letivo.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "PRIORIZA_FREQ", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPrioriza_freq() {
    	// An optional one-character flag, so null passes validation. Only length is checked.
    	return super.getString("prioriza_freq");
    }

    public void setPrioriza_freq(String prioriza_freq) {
        super.put("prioriza_freq", prioriza_freq);
    }
    
    /**
     *.Indica se os horários dessa disciplina devem ser checados para evitar conflitos.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "VERIFICA_HORARIO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getVerifica_horario() {
    	// A required one-character flag. It is checked only for null and length.
    	return super.getString("verifica_horario");
    }

    public void setVerifica_horario(String verifica_horario) {
        super.put("verifica_horario", verifica_horario);
    }
    
    /**
     *.Indica se a disciplina está ativa.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "ATIVA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAtiva() {
    	// A required one-character flag. It is checked only for null and length.
    	return super.getString("ativa");
    }

    public void setAtiva(String ativa) {
        super.put("ativa", ativa);
    }
    
    /**
     *.Fórmula para o cálculo da 1aMF.;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_MF1", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_mf1() {
    	// The formula is kept as plain text up to 500 characters. Nothing in this class parses or
    	// evaluates it.
    	return super.getString("formula_mf1");
    }

    public void setFormula_mf1(String formula_mf1) {
        super.put("formula_mf1", formula_mf1);
    }
    
    /**
     *.Fórmula para o cálculo da 2aMF;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_MF2", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_mf2() {
    	return super.getString("formula_mf2");
    }

    public void setFormula_mf2(String formula_mf2) {
        super.put("formula_mf2", formula_mf2);
    }
    
    /**
     *.Fórmula para o cálculo da 3aMF;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_MF3", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_mf3() {
    	return super.getString("formula_mf3");
    }

    public void setFormula_mf3(String formula_mf3) {
        super.put("formula_mf3", formula_mf3);
    }
    
    /**
     *.Fórmula para o calculo da 1ª conceito.;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_CA1", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_ca1() {
    	return super.getString("formula_ca1");
    }

    public void setFormula_ca1(String formula_ca1) {
        super.put("formula_ca1", formula_ca1);
    }
    
    /**
     *.Fórmula para o calculo da 2ª conceito.;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_CA2", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_ca2() {
    	return super.getString("formula_ca2");
    }

    public void setFormula_ca2(String formula_ca2) {
        super.put("formula_ca2", formula_ca2);
    }
    
    /**
     *.Fórmula para o calculo da 3ª conceito.;. 
     *   
     * @return VARCHAR(500)
     */
    @Column(name = "FORMULA_CA3", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getFormula_ca3() {
    	return super.getString("formula_ca3");
    }

    public void setFormula_ca3(String formula_ca3) {
        super.put("formula_ca3", formula_ca3);
    }
    
    /**
     *.Conceito mínimo para aprovação direta na primeira média com conceito.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "CONCEITO_MIN_1", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito_min_1() {
    	return super.getString("conceito_min_1");
    }

    public void setConceito_min_1(String conceito_min_1) {
        super.put("conceito_min_1", conceito_min_1);
    }
    
    /**
     *.Conceito mínimo para aprovação na primeira média com conceito, antes do exame final.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "CONCEITO_MIN_2", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito_min_2() {
    	return super.getString("conceito_min_2");
    }

    public void setConceito_min_2(String conceito_min_2) {
        super.put("conceito_min_2", conceito_min_2);
    }
    
    /**
     *.Conceito mínimo para aprovação direta na segunda média com conceito.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "CONCEITO_MIN_3", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito_min_3() {
    	return super.getString("conceito_min_3");
    }

    public void setConceito_min_3(String conceito_min_3) {
        super.put("conceito_min_3", conceito_min_3);
    }
    
    /**
     *.Conceito mínimo para aprovação no exame final, caso o aluno obtenha conceito, antes do exame final, inferior a este.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "CONCEITO_MIN_EX", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito_min_ex() {
    	return super.getString("conceito_min_ex");
    }

    public void setConceito_min_ex(String conceito_min_ex) {
        super.put("conceito_min_ex", conceito_min_ex);
    }
    
    /**
     *.Conceito mínimo para aprovação do aluno no exame final.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "CONCEITO_MIN_EX_2", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito_min_ex_2() {
    	return super.getString("conceito_min_ex_2");
    }

    public void setConceito_min_ex_2(String conceito_min_ex_2) {
        super.put("conceito_min_ex_2", conceito_min_ex_2);
    }
    
    /**
     *.Porcentagem da aula a que o aluno pode faltar antes de ficar com frequência menor que o mínimo.;. 
     *   
     * @return DECIMAL(3, 2)
     */
    @Column(name = "PERC_PRESMIN", precision = 3, scale = 2)
    @Digits(integer = 3, fraction = 2)
    public BigDecimal getPerc_presmin() {
    	return super.getBigDecimal("perc_presmin");
    }

    public void setPerc_presmin(BigDecimal perc_presmin) {
        // Same two-place HALF_UP rounding as creditos. For example, 0.755 becomes 0.76 and 0.7
        // becomes 0.70. Null passes through unchanged. Rounding does not bound the integer part,
        // which is left to @Digits.
        super.put("perc_presmin", perc_presmin == null ? null : perc_presmin.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Saber se existe uma disciplina de serviço que o cubra.;. 
     *   
     * @return VARCHAR(20)
     */
    @Column(name = "SERVICO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getServico() {
    	return super.getString("servico");
    }

    public void setServico(String servico) {
        super.put("servico", servico);
    }
    
    /**
     *.Indica se é uma disciplina de estágio.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "ESTAGIO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getEstagio() {
    	// A required one-character flag, while tipo_estagio and horas_estagio are optional. This
    	// class does not tie the three fields together.
    	return super.getString("estagio");
    }

    public void setEstagio(String estagio) {
        super.put("estagio", estagio);
    }
    
    /**
     *.Quantidade de horas/aula de disciplina.;. 
     *   
     * @return DECIMAL(10, 2)
     */
    @Column(name = "HORAS_AULA", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getHoras_aula() {
    	return super.getBigDecimal("horas_aula");
    }

    public void setHoras_aula(BigDecimal horas_aula) {
        // Rounded to two places as the column holds them, so 12.345 is stored as 12.35. Null
        // passes through unchanged.
        super.put("horas_aula", horas_aula == null ? null : horas_aula.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Quantidade de horas/semestre de Laboratório da disciplina.;. 
     *   
     * @return DECIMAL(10, 2)
     */
    @Column(name = "HORAS_LAB", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getHoras_lab() {
    	return super.getBigDecimal("horas_lab");
    }

    public void setHoras_lab(BigDecimal horas_lab) {
        // Rounded to two places as the column holds them, so 0.005 becomes 0.01. Null passes
        // through unchanged.
        super.put("horas_lab", horas_lab == null ? null : horas_lab.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Quantidade de horas/semestre de Atividades da disciplina.;. 
     *   
     * @return DECIMAL(10, 2)
     */
    @Column(name = "HORAS_ATIV", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getHoras_ativ() {
    	return super.getBigDecimal("horas_ativ");
    }

    public void setHoras_ativ(BigDecimal horas_ativ) {
        // Rounded to two places as the column holds them, so 7.125 becomes 7.13. Null passes
        // through unchanged.
        super.put("horas_ativ", horas_ativ == null ? null : horas_ativ.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Quantidade de horas de estágio.;. 
     *   
     * @return DECIMAL(10, 2)
     */
    @Column(name = "HORAS_ESTAGIO", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getHoras_estagio() {
    	return super.getBigDecimal("horas_estagio");
    }

    public void setHoras_estagio(BigDecimal horas_estagio) {
        // Rounded to two places as the column holds them, so 80 becomes 80.00. Null passes through
        // unchanged.
        super.put("horas_estagio", horas_estagio == null ? null : horas_estagio.setScale(2, RoundingMode.HALF_UP));
    }
    
    /**
     *.Período de revisão de nota, em dias úteis, validado pelo sistema durante uma revisão de nota.;. 
     *   
     * @return SMALLINT
     */
    @Column(name = "PRAZO_REVISAO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getPrazo_revisao() {
    	// Required. @Digits(integer = 3) limits validated values to at most three digits, so -999
    	// to 999, although a Short itself holds up to 32767.
    	return super.getShort("prazo_revisao");
    }

    public void setPrazo_revisao(Short prazo_revisao) {
        super.put("prazo_revisao", prazo_revisao);
    }
    
    /**
     *.Fórmula para determinar se uma disciplina já foi pré-cursada pelo aluno.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FORMULA_PREREQ", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFormula_prereq() {
    	// Up to 2000 characters of formula text, stored unparsed.
    	return super.getString("formula_prereq");
    }

    public void setFormula_prereq(String formula_prereq) {
        super.put("formula_prereq", formula_prereq);
    }
    
    /**
     *.Fórmula para checar se o aluno já cursou uma disciplina e se foi aprovado na mesma.;. 
     *   
     * @return VARCHAR(2000)
     */
    @Column(name = "FORMULA_EQUIV", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFormula_equiv() {
    	return super.getString("formula_equiv");
    }

    public void setFormula_equiv(String formula_equiv) {
        super.put("formula_equiv", formula_equiv);
    }
    
    /**
     *.Campo auxiliar, que o usuário pode utilizar para classificar as disciplinas de sua Instituição conforme sua necessidade.;. 
     * 
     * @return VARCHAR(20)
     */
    @Column(name = "TIPO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo() {
    	return super.getString("tipo");
    }

    public void setTipo(String tipo) {
        super.put("tipo", tipo);
    }
    
    /**
     *.Indica a seqüência de cálculo de nota.;. 
     *   
     * @return VARCHAR(20)
     */
    @Column(name = "GRUPO_NOTA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_nota() {
    	return super.getString("grupo_nota");
    }

    public void setGrupo_nota(String grupo_nota) {
        super.put("grupo_nota", grupo_nota);
    }
    
    /**
     *.Indica a seqüência de cálculo de média.;. 
     *   
     * @return VARCHAR(20)
     */
    @Column(name = "GRUPO_MEDIA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_media() {
    	return super.getString("grupo_media");
    }

    public void setGrupo_media(String grupo_media) {
        super.put("grupo_media", grupo_media);
    }
    
    /**
     *.Número de casas  decimais que as notas da disciplina terão após o cálculo automatizado pelo sistema.;. 
     *   
     * @return DECIMAL(1, 0)
     */
    @Column(name = "N_CASAS_DEC", precision = 1, scale = 0)
    @Digits(integer = 1, fraction = 0)
    public Byte getN_casas_dec() {
    	// @Digits(integer = 1, fraction = 0) limits validated values to a single digit, -9 to 9. A
    	// Byte would otherwise accept up to 127.
    	return super.getByte("n_casas_dec");
    }

    public void setN_casas_dec(Byte n_casas_dec) {
        super.put("n_casas_dec", n_casas_dec);
    }
    
    /**
     *.Quando a disciplina tem nota expressa por conceito, este campo indica o maior conceito que o aluno pode obter.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "NOTA_MAX", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getNota_max() {
    	// Kept as text of up to 15 characters rather than a number. Any comparison with grades has
    	// to interpret the string.
    	return super.getString("nota_max");
    }

    public void setNota_max(String nota_max) {
        super.put("nota_max", nota_max);
    }
    
    /**
     *.Número de casas decimais que a média da disciplina terá após o cálculo automatizado pelo sistema.;. 
     *   
     * @return DECIMAL(1, 0)
     */
    @Column(name = "N_CASAS_DEC_MEDIA", precision = 1, scale = 0)
    @Digits(integer = 1, fraction = 0)
    public Byte getN_casas_dec_media() {
    	// One digit at most, -9 to 9, as for n_casas_dec. A Byte could hold more, but validation
    	// rejects it.
    	return super.getByte("n_casas_dec_media");
    }

    public void setN_casas_dec_media(Byte n_casas_dec_media) {
        super.put("n_casas_dec_media", n_casas_dec_media);
    }
    
    /**
     *.Indicador da maior média que um aluno pode ter na disciplina.;. 
     *   
     * @return VARCHAR(15)
     */
    @Column(name = "NOTA_MAX_MEDIA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getNota_max_media() {
    	return super.getString("nota_max_media");
    }

    public void setNota_max_media(String nota_max_media) {
        super.put("nota_max_media", nota_max_media);
    }
    
    /**
     *.Indica a quantidade de aulas de Aulas Semanais.;. 
     *   
     * @return DECIMAL(7, 4)
     */
    @Column(name = "AULAS_SEMANAIS", precision = 7, scale = 4)
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getAulas_semanais() {
    	return super.getBigDecimal("aulas_semanais");
    }

    public void setAulas_semanais(BigDecimal aulas_semanais) {
        // Rounds to the four decimal places of DECIMAL(7, 4), so 2.5 becomes 2.5000 and 1.23456
        // becomes 1.2346. Null is stored as null. The integer part is not bounded here and is left
        // to @Digits.
        super.put("aulas_semanais", aulas_semanais == null ? null : aulas_semanais.setScale(4, RoundingMode.HALF_UP));
    }
    
    /**
     *.Indica a quantidade de aulas de Aulas Sem. Aulas.;. 
     *   
     * @return DECIMAL(7, 4)
     */
    @Column(name = "AULAS_SEM_AULA", precision = 7, scale = 4)
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getAulas_sem_aula() {
    	return super.getBigDecimal("aulas_sem_aula");
    }

    public void setAulas_sem_aula(BigDecimal aulas_sem_aula) {
        // Four-place HALF_UP rounding as in setAulas_semanais, so 0.33335 becomes 0.3334. Null
        // passes through unchanged.
        super.put("aulas_sem_aula", aulas_sem_aula == null ? null : aulas_sem_aula.setScale(4, RoundingMode.HALF_UP));
    }
    
    /**
     *.Indica a quantidade de aulas de Aulas Sem. Lab.;. 
     *   
     * @return DECIMAL(7, 4)
     */
    @Column(name = "AULAS_SEM_LAB", precision = 7, scale = 4)
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getAulas_sem_lab() {
    	return super.getBigDecimal("aulas_sem_lab");
    }

    public void setAulas_sem_lab(BigDecimal aulas_sem_lab) {
        // Four-place HALF_UP rounding as in setAulas_semanais, so 3 becomes 3.0000. Null passes
        // through unchanged.
        super.put("aulas_sem_lab", aulas_sem_lab == null ? null : aulas_sem_lab.setScale(4, RoundingMode.HALF_UP));
    }
    
    /**
     *.Indica a quantidade de aulas de Aulas Sem. Ativ.;. 
     *   
     * @return DECIMAL(7, 4)
     */
    @Column(name = "AULAS_SEM_ATIV", precision = 7, scale = 4)
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getAulas_sem_ativ() {
    	return super.getBigDecimal("aulas_sem_ativ");
    }

    public void setAulas_sem_ativ(BigDecimal aulas_sem_ativ) {
        // Four-place HALF_UP rounding as in setAulas_semanais, so 1.99999 becomes 2.0000. Null
        // passes through unchanged.
        super.put("aulas_sem_ativ", aulas_sem_ativ == null ? null : aulas_sem_ativ.setScale(4, RoundingMode.HALF_UP));
    }
    
    /**
     *.Indica se o sistema deve truncar a nota ao exibir o valor.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "TRUNCA_MEDIA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTrunca_media() {
    	// A required one-character flag. It is checked only for null and length.
    	return super.getString("trunca_media");
    }

    public void setTrunca_media(String trunca_media) {
        super.put("trunca_media", trunca_media);
    }
    
    /**
     *.Indica se o sistema deve verificar a falta em um dia, quando a carga horária desta disciplina no dia for superior à uma hora.;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "FALTA_DIARIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getFalta_diaria() {
    	return super.getString("falta_diaria");
    }

    public void setFalta_diaria(String falta_diaria) {
        super.put("falta_diaria", falta_diaria);
    }
    
    /**
     *.Indica se a disciplina, em sua oferta,  permite que os docentes liberem os menus de divulgação para os seus alunos.;. 
     *   
     * @return SMALLINT
     */
    @Column(name = "PRAZO_DIVULGACAO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getPrazo_divulgacao() {
    	// @Digits(integer = 3) allows -999 to 999 through validation. Null is allowed because the
    	// column is nullable.
    	return super.getShort("prazo_divulgacao");
    }

    public void setPrazo_divulgacao(Short prazo_divulgacao) {
        super.put("prazo_divulgacao", prazo_divulgacao);
    }
    
    /**
     *.Indica se a disciplina não permite a cópia de notas das subturmas de dupla (Curso-orientado e Zero hora/aula).;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "COPIA_NOTA_SUBTURMA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getCopia_nota_subturma() {
    	return super.getString("copia_nota_subturma");
    }

    public void setCopia_nota_subturma(String copia_nota_subturma) {
        super.put("copia_nota_subturma", copia_nota_subturma);
    }
    
    /**
     *.Indica se a disciplina possui PIM - Projeto Integrado Multiprofissional;. 
     *   
     * @return CHAR(1)
     */
    @Column(name = "PIM", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPim() {
    	return super.getString("pim");
    }

    public void setPim(String pim) {
        super.put("pim", pim);
    }
    
    /**
     *.Campo de preenchimento opcional, para o usuário definir um nome curto e conhecido da disciplina, utilizado nas consultas e relatórios.;. 
     * 
     * @return VARCHAR(200)
     */
    @Column(name = "NOME_FANTASIA", length = 200)
    @Size(max = 200, message = "deve ter no máximo {max} caracteres")
    public String getNome_fantasia() {
    	return super.getString("nome_fantasia");
    }

    public void setNome_fantasia(String nome_fantasia) {
        super.put("nome_fantasia", nome_fantasia);
    }
    
    /**
     *.Indica se nessa disciplina o docente deve cadastrar um parecer para as competências cadastradas para a disciplina no aluno;. 
     * 
     * @return CHAR(1)
     */
    @Column(name = "AVAL_COMPETENCIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAval_competencia() {
    	return super.getString("aval_competencia");
    }

    public void setAval_competencia(String aval_competencia) {
        super.put("aval_competencia", aval_competencia);
    }
    
    /**
     *.Campo usado para Importção/Exportação;. 
     * 
     * @return TIMESTAMP
     */
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStamp_atualizacao() {
    	// Returned as held by the superclass. The column is declared with length 23 and no
    	// precision is applied here.
    	return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }
    
    /**
     *.Indica se a disciplina possui parecer descritivo para o processo de registro das notas dos alunos;. 
     * 
     * @return CHAR(1)
     */
    @Column(name = "TEM_AVAL_DESCRITIVA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_aval_descritiva() {
    	return super.getString("tem_aval_descritiva");
    }

    public void setTem_aval_descritiva(String tem_aval_descritiva) {
        super.put("tem_aval_descritiva", tem_aval_descritiva);
    }
    
    /**
     *.Este campo serve para agrupar as disciplinas que podem ser usadas no calculo de frequência do usuário. Em cada calculo de frequência é permitido especificar qual o componente deve ser considerado..;. 
     * 
     * @return VARCHAR(40)
     */
    @Column(name = "COMPONENTE", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getComponente() {
    	return super.getString("componente");
    }

    public void setComponente(String componente) {
        super.put("componente", componente);
    }
    
    /**
     *.Indica a área de conhecimento da disciplina;. 
     * 
     * @return VARCHAR(40)
     */
    @Column(name = "AREA_CONHECIMENTO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getArea_conhecimento() {
    	return super.getString("area_conhecimento");
    }

    public void setArea_conhecimento(String area_conhecimento) {
        super.put("area_conhecimento", area_conhecimento);
    }
    
    /**
     *.Indica se, ao criar uma enturmação em uma subturma cujo período letivo esteja terminado, o usuário poderá manter a subturma anterior, ainda informando uma turma válida para troca de subturma..;. 
     * 
     * @return CHAR(1)
     */
    @Column(name = "PERMITE_MANTER_HORARIO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPermite_manter_horario() {
    	return super.getString("permite_manter_horario");
    }

    public void setPermite_manter_horario(String permite_manter_horario) {
        super.put("permite_manter_horario", permite_manter_horario);
    }
    
    /**
     *.Indica se a disciplina pode ser enturmada mais de uma vez no mesmo período;. 
     * 
     * @return CHAR(1)
     */
    @Column(name = "MULTIPLA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getMultipla() {
    	return super.getString("multipla");
    }

    public void setMultipla(String multipla) {
        super.put("multipla", multipla);
    }
    
    /**
     *.Define o modelo de python a ser carregado;. 
     * 
     * @return VARCHAR(20)
     */
    @Column(name = "CAMPO_01", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCampo_01() {
    	// Stored as given, up to 20 characters. Nothing in this class interprets the value.
    	return super.getString("campo_01");
    }

    public void setCampo_01(String campo_01) {
        super.put("campo_01", campo_01);
    }
    
    /**
     *.Define quais enturmações serão consideradas, utilizando CATEGORIA_ENT.  Valores devem estar entre aspas simples, separados por vírgule. EX: ‘MF','CF' .;. 
     * 
     * @return VARCHAR(40)
     */
    @Column(name = "CATEGORIA_ENTURMACAO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getCategoria_enturmacao() {
    	// Stored as a raw string of up to 40 characters. The quoted, comma-separated list
    	// described above is not parsed or checked here, so the quoting and separators must
    	// already be correct.
    	return super.getString("categoria_enturmacao");
    }

    public void setCategoria_enturmacao(String categoria_enturmacao) {
        super.put("categoria_enturmacao", categoria_enturmacao);
    }
    
    /**
     *.Esta observação será exibida para o professor sempre que ele tentar informar uma nota para esta disciplina..;. 
     * 
     * @return VARCHAR(500)
     */
    @Column(name = "OBS_FORMULA_MF1", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getObs_formula_mf1() {
    	// Display text of up to 500 characters, stored as given.
    	return super.getString("obs_formula_mf1");
    }

    public void setObs_formula_mf1(String obs_formula_mf1) {
        super.put("obs_formula_mf1", obs_formula_mf1);
    }
    
    /**
     *.Esta observação será exibida para o professor sempre que ele tentar informar uma nota para esta disciplina (2ª MF).;. 
     * 
     * @return VARCHAR(500)
     */
    @Column(name = "OBS_FORMULA_MF2", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getObs_formula_mf2() {
    	return super.getString("obs_formula_mf2");
    }

    public void setObs_formula_mf2(String obs_formula_mf2) {
        super.put("obs_formula_mf2", obs_formula_mf2);
    }
    
    /**
     *.Esta observação será exibida para o professor sempre que ele tentar informar uma nota para esta disciplina (3ª MF).;. 
     * 
     * @return VARCHAR(500)
     */
    @Column(name = "OBS_FORMULA_MF3", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getObs_formula_mf3() {
    	return super.getString("obs_formula_mf3");
    }

    public void setObs_formula_mf3(String obs_formula_mf3) {
        super.put("obs_formula_mf3", obs_formula_mf3);
    }
    
    /**
     *.Campo livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
    	// A free text field of up to 2000 characters. No content rules apply beyond length.
    	return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }
    
    /**
     *.Campo livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
    	return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }
    
    /**
     *.Campo livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
    	return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
    	return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
    	return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
    	return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
    	return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
    	return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }
    
    /**
     *.Campo Livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
    	return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }
    
    /**
     *.Campo livre.;. 
     * 
     * @return VARCHAR(2000)
     */
    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
    	return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }
    
    /**
     *.Utilizado pelo Cadastro do ES para identificar o tipo de um estagio;. 
     * 
     * @return VARCHAR(20)
     */
    @Column(name = "TIPO_ESTAGIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_estagio() {
    	// Optional text of up to 20 characters. This class does not check it against the estagio
    	// flag.
    	return super.getString("tipo_estagio");
    }

    public void setTipo_estagio(String tipo_estagio) {
        super.put("tipo_estagio", tipo_estagio);
    }
    
    @Transient
    public Serializable getPK() {
 	   // Returns the same value as getDisciplina, the single-column primary key. Callers that need
 	   // the key in a generic way get that String typed as Serializable.
 	   return getDisciplina();
    }
}
