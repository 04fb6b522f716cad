package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.A_configura_controles_telas;
import techne.lyceum.nucleo.rn.dao.ServicoHCurrAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_h_curr_aluno;
import techne.lyceum.util.Validacoes;

/**
 * Essa classe possui toda a regra de negócio de ServicoHCurrAluno.
 * 
 */
@Service("servicoHCurrAlunoDAO")
public class ServicoHCurrAlunoDAOImpl extends ServicoHCurrAlunoDAOBase implements ServicoHCurrAlunoDAO {

	/** Referência para um objeto do tipo {@link Repositorio} */
	private Repositorio repositorio;

	/** Referência para um objeto do tipo {@link ServicoPeriodoLetivo} */
	private ServicoPeriodoLetivo servicoPeriodoLetivo;

	/** Referência para um objeto do tipo {@link ServicoAluno} */
	private ServicoAluno servicoAluno;

	/** Referência para um objeto do tipo {@link ServicoOpcoes} */
	private ServicoOpcoes servicoOpcoes;

	/** Referência para um objeto do tipo {@link ServicoMatricula} */
	private ServicoMatricula servicoMatricula;

	/** Referência para um objeto do tipo {@link ServicoPreMatricula} */
	private ServicoPreMatricula servicoPreMatricula;

	/**
	 * Construtor da classe.
	 * 
	 * @param repositorio Referência para um objeto do tipo {@link Repositorio}
	 * @param servicoPeriodoLetivo Referência para um objeto do tipo {@link ServicoPeriodoLetivo}
	 * @param servicoAluno Referência para um objeto do tipo {@link ServicoAluno}
	 * @param servicoOpcoes Referência para um objeto do tipo {@link ServicoOpcoes}
	 * @param servicoMatricula Referência para um objeto do tipo {@link ServicoMatricula}
	 * @param servicoPreMatricula Referência para um objeto do tipo {@link ServicoPreMatricula}
	 */
	@Autowired
	public ServicoHCurrAlunoDAOImpl(Repositorio repositorio, ServicoPeriodoLetivo servicoPeriodoLetivo,
			ServicoAluno servicoAluno, ServicoOpcoes servicoOpcoes, ServicoMatricula servicoMatricula,
			ServicoPreMatricula servicoPreMatricula) {
		super();

		this.repositorio = repositorio;
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
		this.servicoAluno = servicoAluno;
		this.servicoOpcoes = servicoOpcoes;
		this.servicoMatricula = servicoMatricula;
		this.servicoPreMatricula = servicoPreMatricula;
	}

	/** @see techne.lyceum.nucleo.rn.ServicoHCurrAlunoDAO#listarTransferenciasInternas(java.lang.String) */
	@Override
	public List<DataMap> listarTransferenciasInternas(String codAluno) {

		// Checando se o código do aluno foi informado.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		StringBuilder sql = new StringBuilder(" SELECT HC.curso, HC.turno, HC.curriculo, HC.dt_trans, HC.serieh, HC.ano, ");
		sql.append(" HC.periodo, HC.motivo, HC.unidade_fisica, HC.unidade_ensino, HC.turma_pref, ");
		sql.append(" HC.aluno, A.nome_compl as nomeAluno, UF.nome_comp as nomeFisica, C.nome as nomeCurso, ");
		sql.append(" UE.nome_comp as nomeEnsino ");
		sql.append("FROM LY_H_CURR_ALUNO HC INNER JOIN LY_ALUNO A ON HC.ALUNO = A.ALUNO ");
		sql.append(" INNER JOIN LY_CURSO C ON HC.CURSO = C.CURSO ");
		// The unit joins are LEFT joins, so records without a physical or teaching unit still
		// appear, with null names. The INNER joins drop records whose student or course has no
		// match.
		sql.append(" LEFT JOIN LY_UNIDADE_FISICA UF ON HC.UNIDADE_FISICA = UF.UNIDADE_FIS ");
		sql.append(" LEFT JOIN LY_UNIDADE_ENSINO UE ON HC.UNIDADE_ENSINO = UE.UNIDADE_ENS ");
		// The student code is bound as a parameter rather than concatenated into the SQL.
		sql.append(" WHERE HC.ALUNO = :codAluno ");
		// The most recent transfer date comes first.
		sql.append(" ORDER BY HC.ALUNO, HC.DT_TRANS DESC ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		List<DataMap> lista = this.getRepositorio().buscarSqlMap(sql.toString(), params);

		return lista;
	}

	/*
	 * (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.dao.ServicoHCurrAlunoDAOBase#validarOperacao(techne.lyceum.nucleo.tabela.Ly_h_curr_aluno,
	 * techne.lyceum.nucleo.tabela.Ly_h_curr_aluno, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarOperacao(Ly_h_curr_aluno entidadeVelha, Ly_h_curr_aluno entidadeNova, OperacaoDAO operacao) {

		// A period without a year is rejected. A year without a period passes with no further
		// check.
		if (entidadeNova.getPeriodo() != null && entidadeNova.getAno() == null) {
			throw new LyceumException(
					Mensagem.get("secretaria.transferencia.curso.insercao.ano.null.semestre.preenchido"));
		}
		
		if (entidadeNova.getPeriodo() != null && entidadeNova.getAno() != null) {

			// Only when both year and period are filled must the pair match an existing academic
			// period. A record with neither filled is accepted.
			if (!this.servicoPeriodoLetivo.verificarExistePeriodoLetivo(entidadeNova.getAno(),
					entidadeNova.getPeriodo())) {
				throw new LyceumException(
						Mensagem.get("secretaria.transferencia.curso.insercao.periodo.letivo.invalido"));
			}
		}
	}

	/** @see techne.lyceum.nucleo.rn.ServicoHCurrAlunoDAO#configuraControleSerieNaTela(java.lang.String, java.lang.String) */
	@Override
	@Transactional
	public String configuraControleSerieNaTela(String tela, String controle) {

		A_configura_controles_telas.Params pars = new A_configura_controles_telas.Params();

		pars.setP_tela(tela);
		pars.setP_controle(controle);
		// The visibility value is cleared before the call so that whatever is read afterwards
		// comes from the procedure, not from this method.
		pars.setP_visivel(null);

		try {
			A_configura_controles_telas.execute(this.repositorio, pars);
		} catch (Exception e) {
			// Any failure of the procedure becomes a LyceumException with a fixed message, and the
			// original exception is not passed on.
			throw new LyceumException(Mensagem.get("ServicoHCurrAluno.erro.chamar.entry.point.configura.controles.tela"));
		}

		// The result is the visibility returned by the procedure through the parameter object,
		// converted to text.
		String visivel = pars.getP_visivel().toString();

		return visivel;
	}
}
