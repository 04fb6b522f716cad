/*
 * Guards and queries pre-enrollment instruction records, each a label, description and order
 * attached to a course offering. Every write is first checked against the user's access to the
 * Lyceum transaction through HadesON, then for required fields and text lengths. listar filters
 * instructions by the offering's entry year and term or by the offering itself, and gerarOrdem
 * reads a value from the ORDEM counter through the Get_numero procedure.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoPrematrInstrucoesDAOBase;
import techne.lyceum.nucleo.rn.servicos.HadesON;
import techne.lyceum.nucleo.tabela.Ly_prematr_instrucoes;

@Service("servicoPrematrInstrucoesDAO")
public class ServicoPrematrInstrucoesDAOImpl extends ServicoPrematrInstrucoesDAOBase implements ServicoPrematrInstrucoesDAO {

	@Autowired
	private HadesON hadesON;
	
	@Override
	protected void validarOperacao(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, OperacaoDAO operacao) {
		// The access check comes first and applies to every operation, including removal, so a
		// user without the transaction can change nothing.
		if(!hadesON.acessoTransacao("Lyceum", "Instrucoes Pre Matricula", null, false)) {
			throw new LyceumException("Usuário não possui acesso a transação \"Instruções Pré Matricula\".");
		}
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem");
			Validacoes.validarCampoObrigatorio(entidadeNova.getRotulo(), "Rótulo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
		}
		
		// Limits are in characters: a 100-character label passes, a 101-character one is rejected.
		if(entidadeNova.getRotulo().length() > 100) {
			throw new LyceumException("Quantidade de caractéres no campo Rótulo excedido (100)");
		}
		
		if(entidadeNova.getDescricao().length() > 2000) {
			throw new LyceumException("Quantidade de caractéres no campo Descrição excedido (2000)");
		}
	}

	@Override
	public List<Ly_prematr_instrucoes> listar(Short ano, Byte periodo, String ofertaDeCurso, QueryAttributes queryAttributes) {
		DataMap param = new DataMap();

		// WHERE 1=1 lets each optional filter below begin with AND whatever combination is
		// supplied; the inner join drops instructions whose offering is missing from
		// LY_OFERTA_CURSO.
		String sql = "SELECT "
				+ "I.ORDEM, "
				+ "I.ROTULO, "
				+ "I.DESCRICAO, "
				+ "I.OFERTA_DE_CURSO, "
				+ "I.ID_PREMATR_INSTR, "
				+ "O.ANO_INGRESSO "
				+ " FROM "
				+ "LY_PREMATR_INSTRUCOES I "
				+ " JOIN LY_OFERTA_CURSO O ON I.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO "
				+ " WHERE 1=1 ";

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND O.ANO_INGRESSO = :ano ";
			param.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND O.PER_INGRESSO = :periodo ";
			param.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(ofertaDeCurso)) {
			sql += " AND I.OFERTA_DE_CURSO = :oferta ";
			param.put("oferta", ofertaDeCurso);
		}

		sql += " ORDER BY I.ORDEM ";

		// Each listing also runs the ORDEM number procedure before the query.
		gerarOrdem();

		return getRepositorio().buscarSQLDTO(sql, param, Ly_prematr_instrucoes.class, queryAttributes);
	}

	@Override
	public Ly_prematr_instrucoes buscar(String idPreMatr) {
		Validacoes.validarCampoObrigatorio(idPreMatr, "Código");
		String sql = "SELECT * FROM Ly_prematr_instrucoes where ID_PREMATR_INSTR  = :idPreMatr ";
		DataMap param = new DataMap();
		param.put("idPreMatr", idPreMatr);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prematr_instrucoes.class);
	}

	@Override
	public int gerarOrdem() {
		Get_numero.Params pars = new Get_numero.Params();
		pars.setP_tipo("ORDEM");
		pars.setP_base("0");
		Get_numero.execute(getRepositorio(), pars);
		// The procedure hands back its value in p_lastnum; a null comes back as 0, and intValue
		// drops any fractional part.
		BigDecimal ordem = pars.getP_lastnum();
		if (ordem != null) {
			return ordem.intValue();
		}
		return 0;
	}

	

}
