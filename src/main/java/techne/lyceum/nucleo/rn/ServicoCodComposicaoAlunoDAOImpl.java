/*
 * Validates and lists LY_CODCOMPOSICAO_ALUNO rows, each holding a field name, a 1-based start
 * position and a length for a unit. On insert or update, validarOperacao checks the position and
 * length against a width chosen from the field name. posOperacao then sums the lengths stored for
 * the unit and rejects any total above 20. listarCodComposicaoAluno returns all rows of a unit,
 * and the unit is required.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCodcomposicaoAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_aluno;
import techne.lyceum.util.Validacoes;

@Service("ServicoCodComposicaoAlunoDAO")
public class ServicoCodComposicaoAlunoDAOImpl extends ServicoCodcomposicaoAlunoDAOBase implements ServicoCodComposicaoAlunoDAO {

	@Override
	protected void validarOperacao(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {
		// Checks run only on insert or update, and only when a start position is given; otherwise
		// the row passes with no checks.
		if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO))
		        && !Validacoes.ehNullOuVazio(entidadeNova.getPosicao_inicial())) {
			// The position is 1-based, so zero is rejected; a zero length is rejected in the same
			// way just below.
			if (entidadeNova.getPosicao_inicial() == 0) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.posicao.inicial.deve.ser.maior.que.zero", entidadeNova.getCampo()));
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getTamanho()) && entidadeNova.getTamanho() == 0) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.tamanho.deve.ser.maior.que.zero", entidadeNova.getCampo()));
			}

			// tam is the full width of the named field, and names are matched ignoring case. Known
			// names have a fixed width. IDENTIFICACAO_UNICA and CONTADOR take their width from the
			// row's own length. Any other name uses the length of the name itself, so "SERIE"
			// gives 5.
			int tam;
			String campo = entidadeNova.getCampo();
			if (campo.equalsIgnoreCase("ANO")) {
				tam = 4;
			} else if (campo.equalsIgnoreCase("CURSO")) {
				tam = 20;
			} else if (campo.equalsIgnoreCase("MNEMONICO CURSO")) {
				tam = 6;
			} else if (campo.equalsIgnoreCase("PERIODO")) {
				tam = 2;
			} else if (campo.equalsIgnoreCase("TURNO")) {
				tam = 20;
			} else if (campo.equalsIgnoreCase("UNIDADE")) {
				tam = 20;
			} else if (campo.equalsIgnoreCase("IDENTIFICACAO_UNICA")) {
				// These two fields have no fixed width, so a length must be supplied.
				if (Validacoes.ehNullOuVazio(entidadeNova.getTamanho())) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.tamanho.deve.ser.maior.que.zero", entidadeNova.getCampo()));
				}
				tam = entidadeNova.getTamanho();
			} else if (campo.equalsIgnoreCase("CONTADOR")) {
				if (Validacoes.ehNullOuVazio(entidadeNova.getTamanho())) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.tamanho.deve.ser.maior.que.zero", entidadeNova.getCampo()));
				}
				tam = entidadeNova.getTamanho();
			} else if (campo.equalsIgnoreCase("DIGITO_CONTROLE")) {
				tam = 1;
			} else {
				tam = entidadeNova.getCampo().toString().length();
			}

			// A start position past the field's width fails: PERIODO has width 2, so start 3 is
			// rejected.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPosicao_inicial()) && !Validacoes.ehNullOuVazio(entidadeNova.getCampo()))
				if (entidadeNova.getPosicao_inicial() > tam) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.posicao.menor.que.o.tamanho.do.campo", entidadeNova.getCampo(), tam));
				}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getPosicao_inicial()) && !Validacoes.ehNullOuVazio(entidadeNova.getCampo()) && !Validacoes.ehNullOuVazio(entidadeNova.getTamanho())) {
				// -1 porque a posição inicial vem em número natural
				int tamanhoPalavraCortada = entidadeNova.getCampo().substring(Math.min(entidadeNova.getPosicao_inicial() - 1, entidadeNova.getCampo().length()), entidadeNova.getCampo().length()).length();

				// The last position covered is start + length - 1. For ANO (width 4) with start 3
				// and length 3, that is 5, which is more than 4, so the row fails. The message
				// reports 4 - 3 + 1 = 2 characters available from position 3.
				if ((entidadeNova.getTamanho() + entidadeNova.getPosicao_inicial() - 1) > tam) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCodComposicaoAlunoDAO.validarOperacao.tamanho.a.partir.posicao.inicial", entidadeNova.getCampo(), tam - entidadeNova.getPosicao_inicial() + 1, entidadeNova.getPosicao_inicial()));
				}
			}
		}

	}

	@Override
	protected void posOperacao(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {
		// Only insert and update trigger this. It sums TAMANHO over every row stored for the
		// entity's unit and throws if the total exceeds 20.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			String sql = "SELECT SUM(TAMANHO) as SOMATAM \n" +
			        "FROM LY_CODCOMPOSICAO_ALUNO \n" +
			        "where UNIDADE = :unidade ";
			DataMap param = new DataMap();
			param.put("unidade", entidadeNova.getUnidade());
			DataMap tamanho = getRepositorio().buscaResultadoUnicoSql(sql, param);

			if (tamanho.getInteger("SOMATAM") > 20) {
				throw new LyceumException(MensagemLyceum.get("ServicoCodComposicaoAlunoDAO.validarOperacao.tamanho.maior.que.vinte"));
			}

		}
	}

	@Override
	public List<Ly_codcomposicao_aluno> listarCodComposicaoAluno(String unidade) {
		// A null or empty unit is rejected before any query runs.
		Validacoes.validarCampoObrigatorio(unidade, "Unidade de Ensino");

		List<Ly_codcomposicao_aluno> listar = new ArrayList<>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("unidade", unidade);

		String consultaSQL = " SELECT * from LY_CODCOMPOSICAO_ALUNO where unidade = :unidade";
		// The list returned by the repository replaces the empty ArrayList created above.
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_codcomposicao_aluno.class);

		return listar;
	}

}
