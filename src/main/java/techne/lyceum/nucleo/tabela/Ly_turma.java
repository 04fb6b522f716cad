package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
* Esta classe mantém as informações de uma turma de uma disciplina.<br><br>
Ela representa a tabela <b>ly_turma</b>.
*/
@Entity 
@IdClass(Ly_turmaId.class)
@Table(name="LY_TURMA")
public class Ly_turma extends Entidade implements Serializable {

	/**
	 * Entity for LY_TURMA with property access: every mapping annotation sits on a getter, and
	 * values live in the Entidade key store under the lowercase column name. A getter and its
	 * setter must use the same key string. The composite key is disciplina, turma, ano and
	 * semestre. Changing serialVersionUID makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

/**
 * Identifica a disciplina.
 */
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		// Key field. JPA does not allow changing the primary key of a managed entity, so set
		// disciplina, turma, ano and semestre only before the row is persisted.
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
/**
 * Identifica a turma.
 */
	@Id
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		super.put("turma", turma);
	}
/**
 * Indica o ano em grade.
 */
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Short can hold up to 32767, but @Digits(integer=4) and precision=4 accept at most four
		// integer digits, so 9999 is the largest valid year.
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
/**
 * Indica o semestre em grade.
 */
	@Id
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		// Byte goes up to 127, but @Digits(integer=2) allows only two integer digits, so values
		// from 100 to 127 pass the Java type and then fail validation.
		return super.getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}
/**
 * FK p/ LY_FACULDADE<br><br>
Identifica a faculdade de DEPENDÊNCIA em Montagem de Turmas onde a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="FACULDADE", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}
/**
 * FK p/ LY_DEPENDENCIA<br><br>
Identifica a dependência onde a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="DEPENDENCIA", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}
/**
 * Código do funcionário responsável pela turma. Na geração da análise docente é este campo que será considerado para efeito de definição do docente para a turma. 
Se esta coluna for <b>null</b>, a análise docente não considerará este registro.
 */
	@Column(name="NUM_FUNC", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		// Limited to 15 integer digits by @Digits and precision=15.
		return super.getLong("num_func");
	}
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
/**
 * FK p/ LY_TURNO<br><br>
Identifica o turno onde a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		// Unlike faculdade, dependencia, curso and curriculo, turno is NOT NULL, so every turma
		// must name a turno before validation passes.
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}
/**
 * FK p/ LY_CURSO<br><br>
Identifica o curso onde a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="CURSO", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}
/**
 * FK p/ LY_CURRICULO<br><br>
Identifica o currículo onde a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="CURRICULO", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}
/**
 * Identifica em que série da grade curricular a vaga irá ocorrer.<br><br>
Esta coluna prevalecerá detalhes da DISCIPLINA ou da CATEGORIA_DE_DISCIPLINA.
 */
	@Column(name="SERIE", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getSerie() {
		// Limited to three integer digits, so the largest valid series is 999. Null is allowed and
		// falls back as the comment above describes.
		return super.getShort("serie");
	}
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}
/**
 * Indica a carga horária da turma.
 */
	@Column(name="AULAS_PREVISTAS", nullable=false, precision=12, scale=4)
	@NotNull
	@Digits(integer=12, fraction=4)
	public BigDecimal getAulas_previstas() {
		return super.getBigDecimal("aulas_previstas");
	}
	public void setAulas_previstas(BigDecimal aulas_previstas) {
		// Rounds to the column scale of 4 with HALF_UP before storing, so what the entity holds
		// matches what the database keeps. For example, 12.34565 becomes 12.3457, 10.5 becomes
		// 10.5000, and null is stored as null. Because of this rounding, @Digits never rejects a
		// value for having too many decimals. It still rejects an integer part longer than 12
		// digits, since setScale does not shorten it.
		super.put("aulas_previstas", aulas_previstas==null?null:aulas_previstas.setScale(4, RoundingMode.HALF_UP));
	}
/**
 * Indica o número mínimo de aulas que o docente deve dar. Valor em horas/aula. O valor é copiado de LY_DISCIPLINA se a disciplina informada na turma não for uma disciplina múltipla.<br><br>
Se a turma atual pertencer a uma turma múltipla, o mínimo de aulas é copiado das turmas correspondentes a ela.
 */
	@Column(name="MIN_AULAS", nullable=false, precision=12, scale=4)
	@NotNull
	@Digits(integer=12, fraction=4)
	public BigDecimal getMin_aulas() {
		return super.getBigDecimal("min_aulas");
	}
	public void setMin_aulas(BigDecimal min_aulas) {
		// Follows the same rule as aulas_previstas: scale 4, HALF_UP, null kept as null. For
		// example, 2.00005 becomes 2.0001. The column is NOT NULL, so a null set here is caught
		// only by @NotNull validation or by the database.
		super.put("min_aulas", min_aulas==null?null:min_aulas.setScale(4, RoundingMode.HALF_UP));
	}
/**
 * Indica o tamanho da turma.
 */
	@Column(name="NUM_ALUNOS", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getNum_alunos() {
		// Long holds up to 19 digits, but @Digits(integer=10) limits this to 9999999999.
		return super.getLong("num_alunos");
	}
	public void setNum_alunos(Long num_alunos) {
		super.put("num_alunos", num_alunos);
	}
/**
 * Armazena a data/hora da última alteração do registro.
 */
	@Column(name="DT_ULTALT", nullable=false, length=23)
	@NotNull
	public Date getDt_ultalt() {
		// Required, yet nothing in this class fills it. Whoever saves the row must set it, or
		// @NotNull validation fails.
		return super.getDate("dt_ultalt");
	}
	public void setDt_ultalt(Date dt_ultalt) {
		super.put("dt_ultalt", dt_ultalt);
	}
/**
 * Indica a regra para o cálculo da média final 1.
 */
	@Column(name="FORMULA_MF1", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf1() {
		// The formula is kept as plain text of up to 500 characters. Nothing in this class parses
		// or evaluates it.
		return super.getString("formula_mf1");
	}
	public void setFormula_mf1(String formula_mf1) {
		super.put("formula_mf1", formula_mf1);
	}
/**
 * Indica a regra para o cálculo da média final 2.
 */
	@Column(name="FORMULA_MF2", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf2() {
		return super.getString("formula_mf2");
	}
	public void setFormula_mf2(String formula_mf2) {
		super.put("formula_mf2", formula_mf2);
	}
/**
 * Indica a regra para o cálculo da média final 3.
 */
	@Column(name="FORMULA_MF3", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf3() {
		return super.getString("formula_mf3");
	}
	public void setFormula_mf3(String formula_mf3) {
		super.put("formula_mf3", formula_mf3);
	}
/**
 * Indica a regra para o cálculo do conceito A1.
 */
	@Column(name="FORMULA_CA1", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca1() {
		return super.getString("formula_ca1");
	}
	public void setFormula_ca1(String formula_ca1) {
		super.put("formula_ca1", formula_ca1);
	}
/**
 * Indica a regra para o cálculo do conceito A2.
 */
	@Column(name="FORMULA_CA2", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca2() {
		return super.getString("formula_ca2");
	}
	public void setFormula_ca2(String formula_ca2) {
		super.put("formula_ca2", formula_ca2);
	}
/**
 * Indica a regra para o cálculo do conceito A3.
 */
	@Column(name="FORMULA_CA3", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca3() {
		return super.getString("formula_ca3");
	}
	public void setFormula_ca3(String formula_ca3) {
		super.put("formula_ca3", formula_ca3);
	}
/**
 * Indica o conceito mínimo requerido para que um aluno seja considerado aprovado no primeiro conceito.
Esta coluna prevalecerá sobre CATEGORIA_DESEMPENHO.CONCEITO_MINIMO_A1.
 */
	@Column(name="CONCEITO_MIN_1", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_1() {
		return super.getString("conceito_min_1");
	}
	public void setConceito_min_1(String conceito_min_1) {
		super.put("conceito_min_1", conceito_min_1);
	}
/**
 * Indica o conceito mínimo requerido para que um aluno seja considerado aprovado no segundo conceito.
Esta coluna prevalecerá sobre CATEGORIA_DESEMPENHO.CONCEITO_MINIMO_A2.
 */
	@Column(name="CONCEITO_MIN_2", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_2() {
		return super.getString("conceito_min_2");
	}
	public void setConceito_min_2(String conceito_min_2) {
		super.put("conceito_min_2", conceito_min_2);
	}
/**
 * Indica o conceito mínimo requerido para que um aluno seja considerado aprovado no terceiro conceito.
Esta coluna prevalecerá sobre CATEGORIA_DESEMPENHO.CONCEITO_MINIMO_A3.
 */
	@Column(name="CONCEITO_MIN_3", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_3() {
		return super.getString("conceito_min_3");
	}
	public void setConceito_min_3(String conceito_min_3) {
		super.put("conceito_min_3", conceito_min_3);
	}
/**
 * Indica o conceito mínimo requerido para que um aluno seja considerado aprovado após o exame.
Esta coluna prevalecerá sobre CATEGORIA_DESEMPENHO.CONCEITO_MINIMO_EX.
 */
	@Column(name="CONCEITO_MIN_EX", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_ex() {
		return super.getString("conceito_min_ex");
	}
	public void setConceito_min_ex(String conceito_min_ex) {
		super.put("conceito_min_ex", conceito_min_ex);
	}
/**
 * Indica o conceito mínimo requerido para que um aluno seja considerado aprovado após o segundo exame.
Esta coluna prevalecerá sobre CATEGORIA_DESEMPENHO.CONCEITO_MINIMO_EX_2.
 */
	@Column(name="CONCEITO_MIN_EX_2", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_ex_2() {
		return super.getString("conceito_min_ex_2");
	}
	public void setConceito_min_ex_2(String conceito_min_ex_2) {
		super.put("conceito_min_ex_2", conceito_min_ex_2);
	}
/**
 * Indica a data de início da turma.
 */
	@Column(name="DT_INICIO", nullable=false, length=23)
	@NotNull
	public Date getDt_inicio() {
		// Required. This class does not check that dt_inicio comes before dt_fim; any such order
		// must be kept by the caller.
		return super.getDate("dt_inicio");
	}
	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}
/**
 * Indica a data de encerramento da turma.
 */
	@Column(name="DT_FIM", nullable=false, length=23)
	@NotNull
	public Date getDt_fim() {
		// Required. This class does not check it against dt_inicio.
		return super.getDate("dt_fim");
	}
	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}
/**
 * Indica a situação da turma (ABERTA, CANCELADA ou FECHADA).
 */
	@Column(name="SIT_TURMA", nullable=false, length=15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getSit_turma() {
		// Stored as free text limited to 15 characters. The three situations named above are not
		// enforced here, so any string of that length passes validation.
		return super.getString("sit_turma");
	}
	public void setSit_turma(String sit_turma) {
		super.put("sit_turma", sit_turma);
	}
/**
 * FK p/ LY_NIVEL<br><br>
Indica o nível da turma (Graduação, Pós-graduação, Residência, etc).
 */
	@Column(name="NIVEL", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNivel() {
		return super.getString("nivel");
	}
	public void setNivel(String nivel) {
		super.put("nivel", nivel);
	}
/**
 * Indica a quantidade de aulas atualmente dadas. Considera somente carga horária, não considera frequência.
 */
	@Column(name="AULAS_DADAS", precision=12, scale=4)
	@Digits(integer=12, fraction=4)
	public BigDecimal getAulas_dadas() {
		return super.getBigDecimal("aulas_dadas");
	}
	public void setAulas_dadas(BigDecimal aulas_dadas) {
		// Follows the same scale-4 HALF_UP rounding as aulas_previstas. For example, 7.12344
		// becomes 7.1234 and 7.12345 becomes 7.1235. Null is allowed here because the column is
		// nullable.
		super.put("aulas_dadas", aulas_dadas==null?null:aulas_dadas.setScale(4, RoundingMode.HALF_UP));
	}
/**
 * FK p/ LY_FACULDADE<br><br>
Indica a unidade responsável pela aula. Se colocado, considera a transferência das aulas.
 */
	@Column(name="UNIDADE_RESPONSAVEL", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_responsavel() {
		// Required, enforced by both @NotNull and nullable=false.
		return super.getString("unidade_responsavel");
	}
	public void setUnidade_responsavel(String unidade_responsavel) {
		super.put("unidade_responsavel", unidade_responsavel);
	}
/**
 * Indica se a disciplina é regular ou especial.
 */
	@Column(name="ESPECIAL", nullable=false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEspecial() {
		// @Size(max=1) only bounds the length, so any single character, and also the empty string,
		// passes. The allowed codes are not checked in this class.
		return super.getString("especial");
	}
	public void setEspecial(String especial) {
		super.put("especial", especial);
	}
/**
 * Se 'S' (sim), conferirá o aluno se o mesmo não está matriculado em nenhuma disciplina com conflito de horário e/ou sobreposição no calendário na hora do lançamento das notas da turma/disciplina via notas/faltas.<br><br>
Se 'N' (não), conferirá o aluno se o mesmo não está matriculado na mesma disciplina em turma diferente.
 */
	@Column(name="UTILIZA_INDICE", nullable=false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_indice() {
		// Required single-character flag. The 'S'/'N' meaning described above is not checked here;
		// the value is stored as given.
		return super.getString("utiliza_indice");
	}
	public void setUtiliza_indice(String utiliza_indice) {
		super.put("utiliza_indice", utiliza_indice);
	}
/**
 * <b>S</b> - sim<br>
<b>N</b> - não.<br><br>
Indica se a turma tem horário cadastrado no faculdades.
 */
	@Column(name="TEM_HORARIO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTem_horario() {
		return super.getString("tem_horario");
	}
	public void setTem_horario(String tem_horario) {
		super.put("tem_horario", tem_horario);
	}
/**
 * Último número de chamada utilizado.
 */
	@Column(name="ULT_NUM_CHAMADA", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getUlt_num_chamada() {
		// Holds the last number given out, not the next one. Callers that assign a new number must
		// read this, add one and store the result back. Limited to 10 digits, like num_alunos.
		return super.getLong("ult_num_chamada");
	}
	public void setUlt_num_chamada(Long ult_num_chamada) {
		super.put("ult_num_chamada", ult_num_chamada);
	}
/**
 * Indica se a turma controla presença por Aula ou Dia ou Nenhum.
 */
	@Column(name="NIVEL_PRESENCA", nullable=false, length=15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getNivel_presenca() {
		return super.getString("nivel_presenca");
	}
	public void setNivel_presenca(String nivel_presenca) {
		super.put("nivel_presenca", nivel_presenca);
	}
/**
 * Se 'S' a lista de classe da turma apenas listará os alunos com situção SELECIONADO
 */
	@Column(name="EXIBE_SOMENTE_LISTA_SEL", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExibe_somente_lista_sel() {
		return super.getString("exibe_somente_lista_sel");
	}
	public void setExibe_somente_lista_sel(String exibe_somente_lista_sel) {
		super.put("exibe_somente_lista_sel", exibe_somente_lista_sel);
	}
/**
 * S ou N: Indica se pode lançar a turma como disciplina no Histórico PC quando na geração Cap 2 para o curso do aluno.
 */
	@Column(name="LANCAMENTO_HISTORICO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getLancamento_historico() {
		return super.getString("lancamento_historico");
	}
	public void setLancamento_historico(String lancamento_historico) {
		super.put("lancamento_historico", lancamento_historico);
	}
/**
 * Identificação (alfanumérico de 50 posições) da Turma/Disciplina no sistema no sistema Moodle<br><br>
Quando esta coluna estiver preenchida, será disponibilizada na Intranet a opção NOTAS VIA PLANILHA para a turma se os critérios abaixo forem atendidos:<br><br>
1- ENSINO_A_DISTANCIA.SIT_ENSDIST='EF'- Ensino Fundamental<br>
2- Existir ao menos um registro de CURSO/CURRICULO_CURSOS/CURRIC_CURSO_DISCIPLINA com CURSO.NIVEL='2' (TECNICO), sendo que o CURSO esteja em CURRIC_CURSO_DISCIPLINA.CURSOS_LIDERES ou o registro de CURSO se enquadre em CURRIC_CURSO_DISCIPLINA.CURSOS_SUBORDINADOS para a DISCIPLINA da TURMA do Ensino Fundamental.
 */
	@Column(name="TURMA_INTEGRACAO", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTurma_integracao() {
		return super.getString("turma_integracao");
	}
	public void setTurma_integracao(String turma_integracao) {
		super.put("turma_integracao", turma_integracao);
	}
/**
 * Indica se a turma atende aos requisitos para ser um candidato a ser interfaceada para o ensino a distância.<br><br>
Requisitos:<br>
-A FACULDADE é candidata para o ensino a distância. Na montagem da prévia indicamos quais faculdades teriam aula a distância (NULL se a turma não deve ser interfaceada para o ensino a distância). Neste momento, copiamos o valor resultante (.t. ou .f.) para este campo.<br>
-A disciplina da turma deve ser EaD (LY_DISCIPLINA.INTERF_ENS_DIST= '4' ou '5').
 */
	@Column(name="INTERF_ENS_DIST", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getInterf_ens_dist() {
		return super.getString("interf_ens_dist");
	}
	public void setInterf_ens_dist(String interf_ens_dist) {
		super.put("interf_ens_dist", interf_ens_dist);
	}
/**
 * FK p/ LY_IDIOMA<br><br>
Identifica a linguagem falada durante a aula.
 */
	@Column(name="IDIOMA", length=40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getIdioma() {
		return super.getString("idioma");
	}
	public void setIdioma(String idioma) {
		super.put("idioma", idioma);
	}
/**
 * FK p/ LY_CLASSIFICACAO<br><br>
Classificação da turma
 */
	@Column(name="CLASSIFICACAO", length=40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getClassificacao() {
		return super.getString("classificacao");
	}
	public void setClassificacao(String classificacao) {
		super.put("classificacao", classificacao);
	}
/**
 * DATA LIMITE de último dia aceitar aluno por processo de enturmação.
 */
	@Column(name="DT_LIMITE_ENTURMA", length=23)
	public Date getDt_limite_enturma() {
		// Optional. Nothing here compares it with dt_inicio or dt_fim.
		return super.getDate("dt_limite_enturma");
	}
	public void setDt_limite_enturma(Date dt_limite_enturma) {
		super.put("dt_limite_enturma", dt_limite_enturma);
	}
/**
 * Stamp de atualização via módulo de integração<br><br>
Coluna dedicada exclusivamente ao módulo de integração. Armazena a data/hora da última integração.
 */
	@Column(name="STAMP_ATUALIZACAO", length=23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}
	@Column(name="DT_CONFIRMA_DOL", length=23)
	public Date getDt_confirma_dol() {
		return super.getDate("dt_confirma_dol");
	}
	public void setDt_confirma_dol(Date dt_confirma_dol) {
		super.put("dt_confirma_dol", dt_confirma_dol);
	}
/**
 * Flag que indica se a turma não deve ser apresentada no DOL (S) por estar em fase de elaboração (ou N para não).<br><br>
Este campo não será atualizado via ferramenta de disponibilização dos Planos de Ensino se a turma estiver com o campo NW com a opção JA_DISPONIBILIZADO.
 */
	@Column(name="EM_ELABORACAO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEm_elaboracao() {
		return super.getString("em_elaboracao");
	}
	public void setEm_elaboracao(String em_elaboracao) {
		super.put("em_elaboracao", em_elaboracao);
	}
/**
 * FK p/ LY_DISCIPLINA_MULTIPLA<br><br>
Identifica que a disciplina da turma é uma disciplina múltipla.
 */
	@Column(name="DISCIPLINA_MULTIPLA", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina_multipla() {
		return super.getString("disciplina_multipla");
	}
	public void setDisciplina_multipla(String disciplina_multipla) {
		super.put("disciplina_multipla", disciplina_multipla);
	}
/**
 * Indica a data em que a turma foi criada.
 */
	@Column(name="DT_CRIACAO", length=23)
	public Date getDt_criacao() {
		return super.getDate("dt_criacao");
	}
	public void setDt_criacao(Date dt_criacao) {
		super.put("dt_criacao", dt_criacao);
	}
/**
 * Indica o tamanho da aula, em horas por aula.<br><br>
Se não informado, utiliza o tamanho indicado em UNIDADES, coluna duracao_hora_aula.
 */
	@Column(name="DURACAO_AULA", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getDuracao_aula() {
		return super.getBigDecimal("duracao_aula");
	}
	public void setDuracao_aula(BigDecimal duracao_aula) {
		// Rounds to scale 2, not 4, to match precision=10, scale=2. For example, 0.835 becomes
		// 0.84 and 1.5 becomes 1.50. Keep the setScale value and @Digits fraction equal to the
		// column scale, or stored and validated values will drift apart.
		super.put("duracao_aula", duracao_aula==null?null:duracao_aula.setScale(2, RoundingMode.HALF_UP));
	}
/**
 * Se 'S', as regras de choque de horário não serão usadas.
 */
	@Column(name="PERMITE_CHOQUE_HORARIO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_choque_horario() {
		return super.getString("permite_choque_horario");
	}
	public void setPermite_choque_horario(String permite_choque_horario) {
		super.put("permite_choque_horario", permite_choque_horario);
	}
/**
 * FK p/ LY_CUSTO
 */
	@Column(name="CENTRO_DE_CUSTO", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() {
		return super.getString("centro_de_custo");
	}
	public void setCentro_de_custo(String centro_de_custo) {
		super.put("centro_de_custo", centro_de_custo);
	}
/**
 * Formato: W:15; O campo deve ser preenchido com um valor seguido do caractere :(dois pontos):W:15 significa que utilizei um Word c/ 15 posições em NOTA1/3/5/7/9; Podem aparecer outras varíos para os outros Word's. Preencha o campo seapar elas com o caractere ;W:15;P:50 - utilizei um word com 15 posições em notas 1,3,5,7,9, e o word 4 como um percentual que pode ter até 50%
 */
	@Column(name="OBS_FORMULA_MF1", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf1() {
		// Free text of up to 500 characters. The W:15;P:50 format described above is not parsed or
		// checked here.
		return super.getString("obs_formula_mf1");
	}
	public void setObs_formula_mf1(String obs_formula_mf1) {
		super.put("obs_formula_mf1", obs_formula_mf1);
	}
/**
 * Observação do [USUARIO_TURMA.FORMULA_MF2]<br><br>
Formato: W:15; O campo deve ser preenchido com um valor seguido do caractere :(dois pontos):W:15 significa que utilizei um Word c/ 15 posições em NOTA1/3/5/7/9; Podem aparecer outras varíos para os outros Word's. Preencha o campo seapar elas com o caractere ;W:15;P:50 - utilizei um word com 15 posições em notas 1,3,5,7,9, e o word 4 como um percentual que pode ter até 50%
 */
	@Column(name="OBS_FORMULA_MF2", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf2() {
		return super.getString("obs_formula_mf2");
	}
	public void setObs_formula_mf2(String obs_formula_mf2) {
		super.put("obs_formula_mf2", obs_formula_mf2);
	}
/**
 * Formato: W:15; O campo deve ser preenchido com um valor seguido do caractere :(dois pontos):W:15 significa que utilizei um Word c/ 15 posições em NOTA1/3/5/7/9; Podem aparecer outras varíos para os outros Word's. Preencha o campo seapar elas com o caractere ;W:15;P:50 - utilizei um word com 15 posições em notas 1,3,5,7,9, e o word 4 como um percentual que pode ter até 50%
 */
	@Column(name="OBS_FORMULA_MF3", length=500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf3() {
		return super.getString("obs_formula_mf3");
	}
	public void setObs_formula_mf3(String obs_formula_mf3) {
		super.put("obs_formula_mf3", obs_formula_mf3);
	}
/**
 * Indica se a turma utiliza processo seletivo na enturmação.
 */
	@Column(name="UTILIZA_PROC_SELETIVO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_proc_seletivo() {
		return super.getString("utiliza_proc_seletivo");
	}
	public void setUtiliza_proc_seletivo(String utiliza_proc_seletivo) {
		super.put("utiliza_proc_seletivo", utiliza_proc_seletivo);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// FL_FIELD_01 to FL_FIELD_20 share the same shape: optional text of up to 2000 characters,
		// with no meaning assigned in this class.
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_11", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_11() {
		return super.getString("fl_field_11");
	}
	public void setFl_field_11(String fl_field_11) {
		super.put("fl_field_11", fl_field_11);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_12", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_12() {
		return super.getString("fl_field_12");
	}
	public void setFl_field_12(String fl_field_12) {
		super.put("fl_field_12", fl_field_12);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_13", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_13() {
		return super.getString("fl_field_13");
	}
	public void setFl_field_13(String fl_field_13) {
		super.put("fl_field_13", fl_field_13);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_14", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_14() {
		return super.getString("fl_field_14");
	}
	public void setFl_field_14(String fl_field_14) {
		super.put("fl_field_14", fl_field_14);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_15", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_15() {
		return super.getString("fl_field_15");
	}
	public void setFl_field_15(String fl_field_15) {
		super.put("fl_field_15", fl_field_15);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_16", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_16() {
		return super.getString("fl_field_16");
	}
	public void setFl_field_16(String fl_field_16) {
		super.put("fl_field_16", fl_field_16);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_17", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_17() {
		return super.getString("fl_field_17");
	}
	public void setFl_field_17(String fl_field_17) {
		super.put("fl_field_17", fl_field_17);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_18", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_18() {
		return super.getString("fl_field_18");
	}
	public void setFl_field_18(String fl_field_18) {
		super.put("fl_field_18", fl_field_18);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_19", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_19() {
		return super.getString("fl_field_19");
	}
	public void setFl_field_19(String fl_field_19) {
		super.put("fl_field_19", fl_field_19);
	}
/**
 * Campo livre
 */
	@Column(name="FL_FIELD_20", length=2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_20() {
		return super.getString("fl_field_20");
	}
	public void setFl_field_20(String fl_field_20) {
		super.put("fl_field_20", fl_field_20);
	}
/**
 * Indica o número de vagas para veteranos.<br><br>
Serve como referência para registro de eventos automáticos em TB_USUARIO_TURMA_EVENTO.
 */
	@Column(name="VAGAS_VETERANOS", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getVagas_veteranos() {
		// Optional. Null and zero are stored as given, and the value is limited to 10 digits.
		return super.getLong("vagas_veteranos");
	}
	public void setVagas_veteranos(Long vagas_veteranos) {
		super.put("vagas_veteranos", vagas_veteranos);
	}
/**
 * Indica o número de vagas para calouros.<br><br>
Serve como referência para registro de eventos automáticos em TB_USUARIO_TURMA_EVENTO.
 */
	@Column(name="VAGAS_CALOUROS", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getVagas_calouros() {
		// Follows the same rules as vagas_veteranos.
		return super.getLong("vagas_calouros");
	}
	public void setVagas_calouros(Long vagas_calouros) {
		super.put("vagas_calouros", vagas_calouros);
	}
	
	
	@Override
    @Transient
    public Serializable getPK() {
		Ly_turmaId pk = new Ly_turmaId();
    	pk.setDisciplina(getDisciplina());
    	pk.setTurma(getTurma());
    	pk.setAno(getAno());
    	pk.setSemestre(getSemestre());
		return pk;
    }

}
