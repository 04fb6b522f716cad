/*
 * Validates and looks up exam records (Ly_prova), each identified by discipline, class, year,
 * period and exam code. For insert and update, validarOperacao checks the required key fields,
 * replaces the flex fields with the values ServicoFlexFields returns, sets unset yes/no flags to
 * "N" and hands further checks to ServicoAvaliacao. An insert is also rejected when the id already
 * exists. An update is checked against the stored record for formula changes and the recovery-base
 * flag. A removal is refused when other data still depends on the exam. The query methods build
 * SQL with named parameters and run it through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProvaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.util.Formatador;

/**
 * Registered as the Spring bean "servicoProvaDAO"; the two autowired services provide every
 * cross-record check and flex-field validation used below.
 */
@Service("servicoProvaDAO")
public class ServicoProvaDAOImpl extends ServicoProvaDAOBase implements ServicoProvaDAO {

	/* INÍCIO => CAMPOS AUTOWIRED */

	@Autowired
	private ServicoAvaliacao servicoAvaliacao;
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/* FIM => CAMPOS AUTOWIRED */
	
	@Override
	protected void validarOperacao(final Ly_prova entidadeVelha, final Ly_prova entidadeNova, final OperacaoDAO operacao) {
		
		// Only insert and update read entidadeNova here; removal works only on entidadeVelha, so
		// the new entity is not read for REMOCAO.
		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Código da Turma");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva(), "Código da Avaliação");

			// Flex fields are overwritten with what validarFlexField returns, so the entity can
			// change before it is saved.
			validarFlexFieldsDoCentroDeCusto(entidadeNova);

			//Campos não informados assumem o valor "N"
			if(entidadeNova.getE_oficial() == null) {
				// Only null triggers a default; an empty string is kept as it is because none of
				// these checks test for emptiness.
				entidadeNova.setE_oficial("N");
			}
			if(entidadeNova.getOn_line() == null) {
				entidadeNova.setOn_line("N");
			}
			if(entidadeNova.getPode_alterar_formula() == null) {
				entidadeNova.setPode_alterar_formula("N");
			}
			if(entidadeNova.getResult_nulo() == null) {
				entidadeNova.setResult_nulo("N");
			}
			if(entidadeNova.getE_recuperacao() == null) {
				entidadeNova.setE_recuperacao("N");
			}
			if(entidadeNova.getE_prova_base_rec() == null) {
				entidadeNova.setE_prova_base_rec("N");
			}
			if(entidadeNova.getSimulado() == null) {
				entidadeNova.setSimulado("N");
			}
			if(entidadeNova.getTrabalho() == null) {
				entidadeNova.setTrabalho("N");
			}
			
		
			//Validação dos campos Avaliação
			servicoAvaliacao.validarCamposAvaliacao(entidadeNova, null);
			
		}
		
			
		// Valida se já existe prova cadastrada com o id informado.
		if (OperacaoDAO.INSERCAO.equals(operacao) && getRepositorio().existeId(new Ly_provaId(entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getSemestre(), entidadeNova.getProva()), Ly_prova.class)) {
			// The placeholders are filled in the order prova, turma, disciplina, ano, semestre;
			// the same five values form the Ly_provaId checked just above.
			throw new LyceumException(MensagemLyceum.getReplace("donline.prova.cadastro.prova.ja.cadastrada", entidadeNova.getProva(), entidadeNova.getTurma(), entidadeNova.getDisciplina(), entidadeNova.getAno(), entidadeNova.getSemestre()));
		}
		//##################
		//ALTERAÇÃO DE FÓRMULA: INICIO
		//##################
		if(OperacaoDAO.ALTERACAO.equals(operacao)) {
			// The original values come from the stored record, so permission to edit the formula
			// is judged by the saved pode_alterar_formula, not by a value sent in the same
			// request.
			String ehProvaBaseRecOriginal = entidadeVelha.getE_prova_base_rec();
			String podeAlterarFormulaOriginal = entidadeVelha.getPode_alterar_formula();
			String formulaOriginal = entidadeVelha.getFormula();

			//Ao salvar a prova com a edição da fórmula, o sistema verifica o valor do campo pode_alterar_formula, 
			//caso esteja = S, o sistema permite a alteração da fórmula da prova realizada, 
			boolean alterouFormula = servicoAvaliacao.verificarSeAlterouValor(formulaOriginal, entidadeNova.getFormula());
			
			// Example: stored pode_alterar_formula "N" and a changed formula throws; an unchanged
			// formula passes whatever the flag holds.
			if (alterouFormula) {				
				if (!Formatador.stringToBoolean(podeAlterarFormulaOriginal)) {
					throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.formula"));
				}
			}
			//##################
			//ALTERAÇÃO DE FÓRMULA: FIM
			//##################
			
			//Não permite desmarcar a base de recuperação quando a avaliação é base de recuperação de outra avaliação
			if (ehProvaBaseRecOriginal != null && Formatador.stringToBoolean(ehProvaBaseRecOriginal)
					&& !Formatador.stringToBoolean(entidadeNova.getE_prova_base_rec())
					&& servicoAvaliacao.verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(entidadeNova.getTurma(),
							entidadeNova.getDisciplina(), entidadeNova.getAno(), entidadeNova.getSemestre(), entidadeNova.getProva())) {
				// Thrown only when the stored flag is true, the new flag is false and another exam
				// uses this one as its recovery base; turning the flag on, or off when nothing
				// depends on it, passes. The null check on the original runs before
				// stringToBoolean is called.
				throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.ja.eh.base"));
			}
		}
		
		// The removal checks run in sequence and the first failure throws, so later lookups run
		// only when the earlier ones pass.
		if (OperacaoDAO.REMOCAO.equals(operacao)) {
			
			// Ao remover uma avaliação
			// 1. Validar se esta avaliação é base de recuperação de outra avaliação.
			// 2. Se for base de recuperação, a avaliação não poderá ser excluída.
			if (servicoAvaliacao.verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(entidadeVelha.getTurma(), entidadeVelha.getDisciplina(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getProva())) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.eh.baseRec.outra.prova", entidadeVelha.getProva()));
			}
			
			// 3. Se a avaliação foi associada a algum aluno, verificar as notas.
			//    Não poderá remover uma avaliação com notas de alunos associadas
			String codAlunoNota = servicoAvaliacao.verificarNotasDaAvaliacao(entidadeVelha.getTurma(), entidadeVelha.getDisciplina(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getProva());
			// A non-null return is a student code with grades on this exam; that code is put into
			// the message so the user can find the grade.
			if (codAlunoNota != null) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.notas.associadas", entidadeVelha.getProva(), codAlunoNota));
			}

			// Rejects removal when another exam's formula refers to this exam.
			boolean avaliacaoExisteEmFormula = servicoAvaliacao.verificarSeAvaliacaoExisteEmFormula(entidadeVelha.getTurma(), entidadeVelha.getDisciplina(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getProva());
			
			if (avaliacaoExisteEmFormula) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formula", entidadeVelha.getProva()));
			}
			
			// The class's evaluation criterion holds six more formulas; a null result means no
			// criterion row, and all six checks are skipped.
			DataMap criterioAvaliacaoTurma = servicoAvaliacao.obterCriterioDeAvaliacaoTurma(entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getAno(), entidadeVelha.getSemestre());
			if (criterioAvaliacaoTurma != null) {
				// Each of the three final-average formulas and the three criterion formulas is
				// checked on its own, null or empty ones are skipped, and each has its own message
				// key so the user sees which formula still uses the exam.
				String formulaMediaFinal1 = criterioAvaliacaoTurma.getString("formula_mf1");
				if (Validacoes.ehNullOuVazio(formulaMediaFinal1) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formulaMediaFinal1)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia1", entidadeVelha.getProva()));
					}
				}
				String formulaMediaFinal2 = criterioAvaliacaoTurma.getString("formula_mf2");
				if (Validacoes.ehNullOuVazio(formulaMediaFinal2) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formulaMediaFinal2)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia2", entidadeVelha.getProva()));
					}
				}
				String formulaMediaFinal3 = criterioAvaliacaoTurma.getString("formula_mf3");
				if (Validacoes.ehNullOuVazio(formulaMediaFinal3) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formulaMediaFinal3)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia3", entidadeVelha.getProva()));
					}
				}
				String formula_ca1 = criterioAvaliacaoTurma.getString("formula_ca1");
				if (Validacoes.ehNullOuVazio(formula_ca1) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formula_ca1)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.criterioAvaliacao1", entidadeVelha.getProva()));
					}
				}
				String formula_ca2 = criterioAvaliacaoTurma.getString("formula_ca2");
				if (Validacoes.ehNullOuVazio(formula_ca2) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formula_ca2)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.criterioAvaliacao2", entidadeVelha.getProva()));
					}
				}
				String formula_ca3 = criterioAvaliacaoTurma.getString("formula_ca3");
				if (Validacoes.ehNullOuVazio(formula_ca3) != true) {
					if (servicoAvaliacao.existeAvaliacaoNaFormula(entidadeVelha.getProva(), formula_ca3)) {
						throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.criterioAvaliacao3", entidadeVelha.getProva()));
					}
				}
			}
		}
		
	}	
	

	/**
	 * Filters only by exam code and discipline, without class, year or period, so the same pair
	 * may exist in several classes while the result is fetched as a single row.
	 */
	@Override
	public Ly_prova listarPorProvaDisciplina(final String prova, final String disciplina) {

		// Definindo o Sql
		String sql = "select * from Ly_prova where prova = :prova and disciplina = :disciplina";

		// Setando os parâmetros
		final DataMap param = new DataMap();
		param.put("prova", prova);
		param.put("disciplina", disciplina);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova.class);

	}



	/**
	 * Discipline, class, year and period are required; subperiodo is optional. Example: subperiodo
	 * null gives "... and semestre = :periodo order by ordem". Note that periodo is bound to the
	 * semestre column.
	 */
	@Override
	public List<Ly_prova> listar(final String disciplina, final String turma, final Short ano, final Byte periodo, final Byte subperiodo) {

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		/* Preparando query */
		String sql = "select * from Ly_prova where disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo ";
		final DataMap params = new DataMap();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		if (!Validacoes.ehNullOuVazio(subperiodo)) {
			sql += " and SUBPERIODO = :subperiodo";
			params.put("subperiodo", subperiodo);
		}
		sql += " order by ordem ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_prova.class);

	}

	
	/**
	 * Matches all five fields of Ly_provaId, so it targets exactly one record; the parameters go
	 * in a plain HashMap instead of a DataMap.
	 */
	@Override
	public Ly_prova obter(String disciplina, String turma, Short ano, Byte periodo, final String prova) {

		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(prova, "Avaliação");

		// Montando SQL
		String sql = "select * from ly_prova ";
		sql += " where disciplina = :disciplina ";
		sql += " and turma = :turma ";
		sql += " and ano = :ano ";
		sql += " and semestre = :semestre ";
		sql += "and prova = :prova ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("semestre", periodo);
		param.put("prova", prova);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova.class);
	}

	/**
	 * A null entity is ignored. Each of the ten flex fields is validated against table "Ly_prova"
	 * and its column name only when it is not empty, and the returned value replaces the field.
	 */
	private void validarFlexFieldsDoCentroDeCusto(final Ly_prova entidade) {
		if (entidade == null) {
			return;
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_01", entidade.getFl_field_01()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_02", entidade.getFl_field_02()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_03", entidade.getFl_field_03()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_04", entidade.getFl_field_04()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_05", entidade.getFl_field_05()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_06", entidade.getFl_field_06()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_07", entidade.getFl_field_07()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_08", entidade.getFl_field_08()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_09", entidade.getFl_field_09()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(this.servicoFlexFields.validarFlexField("Ly_prova", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
	
	/**
	 * When prova is null or empty only "where 1=1" remains, so the result tells whether any exam
	 * row exists at all.
	 */
	@Override
	public Boolean existeProva(final String prova) {
		String sql = "select * from ly_prova where 1=1 ";
		final DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(prova)) {
			sql += "and prova = :prova";
			param.put("prova", prova);
		}
		return getRepositorio().existeRegistroSql(sql, param);
		
	}
	
	/**
	 * Returns raw row maps of exams with RESULT_NULO = 'S'; every filter is optional, and with all
	 * arguments empty every such row is returned. periodo is bound to the SEMESTRE column.
	 */
	@Override
	public List<DataMap> verificaResultNulo(final Short ano, final Byte periodo,final String codDisciplina, final String turma, final String prova ) {
		String sql = " SELECT * FROM LY_PROVA WHERE RESULT_NULO = 'S' ";
    	
		final DataMap param = new DataMap();
     	if(!Validacoes.ehNullOuVazio(ano)) {
            sql += " and ANO = :ano ";
            param.put("ano", ano);
        }
        if(!Validacoes.ehNullOuVazio(periodo)) {
            sql += " and SEMESTRE = :periodo ";
            param.put("periodo", periodo);
        }
        if(!Validacoes.ehNullOuVazio(codDisciplina)) {
            sql += " and DISCIPLINA = :codDisciplina ";
            param.put("codDisciplina", codDisciplina);
        }
        if(!Validacoes.ehNullOuVazio(turma)) {
            sql += " and TURMA = :turma ";
            param.put("turma", turma);
        }
        if(!Validacoes.ehNullOuVazio(prova)) {
            sql += " and PROVA = :prova ";
            param.put("prova", prova);
        }
		return getRepositorio().buscarSqlMap(sql, param);
	}

}
