/*
 * Lists and inserts special discount rows. listar joins course, shift, physical unit and concurso
 * descriptions onto each discount, adds an AND clause for each non-empty filter, and orders the
 * result by the five key columns. incluirNaMao makes the base class's validation calls in a fixed
 * sequence, ending with validarOperacao, then writes the row with its own INSERT and stores the
 * key the repository returns. validarOperacao caps percentage discounts at 100 on insert and
 * update.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDescEspecialDAOBase;
import techne.lyceum.nucleo.tabela.Ly_desc_especial;
import techne.lyceum.util.Validacoes;

/**
 * Serviço da entidade Ly_Desc_Especial.
 */
@Service("ServicoDescEspecialDAO")
public class ServicoDescEspecialDAOImpl extends ServicoDescEspecialDAOBase implements ServicoDescEspecialDAO {

	@Override
	public List<Ly_desc_especial> listar(String curso, String turno, String curriculo, String unidade, String concurso) {
		// Course, shift and unit are left joins, so discounts without them still appear, but the
		// inner join on LY_CONCURSO leaves out any discount whose CONCURSO has no matching row.
		String sql = new String("SELECT DE.*, C.NOME AS NOME_CURSO, T.DESCRICAO AS DESCR_TURNO, UF.NOME_COMP AS NOME_UF, CONC.DESCRICAO AS DESCR_CONCURSO "
				+ " FROM LY_DESC_ESPECIAL DE "
				+ " LEFT join ly_curso c on DE.CURSO = C.CURSO "
				+ " LEFT JOIN LY_TURNO T ON T.TURNO = DE.TURNO "
				+ " LEFT JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = DE.UNIDADE_FISICA "
				+ " INNER JOIN LY_CONCURSO CONC ON CONC.CONCURSO = DE.CONCURSO "
				+ "WHERE 1=1 ");
		
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND DE.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND DE.TURNO = :turno ";
			params.put("turno", turno);
		}
		
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND DE.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += " AND DE.UNIDADE_FISICA = :unidade ";
			params.put("unidade", unidade);
		}
		
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND DE.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		
		// This clause has no leading space, so it depends on the base WHERE and every appended
		// filter ending in a space.
		sql += "ORDER BY DE.CURSO, DE.TURNO, DE.CURRICULO, DE.UNIDADE_FISICA, DE.CONCURSO";
	
		return  getRepositorio().buscarSQLDTO(sql, params, Ly_desc_especial.class);
	}

	@Override
	protected void validarOperacao(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		// Only insert and update are checked; removal passes through without these limits.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// The cap applies only when the type reads "Percentual" in any letter case; discounts
			// of other types are not limited to 100.
			if (entidadeNova.getDesc_perc_valor().equalsIgnoreCase("Percentual")) {
				// The limit is inclusive: 100 gives compareTo 0 and passes, while 100.5 gives 1
				// and is rejected.
				if (entidadeNova.getDesconto_matricula().compareTo(new BigDecimal(100)) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDescEspecialDAO.validarOperacao.desconto.matricula.maior"));
				}
				if (entidadeNova.getDesconto_mensalidade().compareTo(new BigDecimal(100)) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoDescEspecialDAO.validarOperacao.desconto.mensalidade.maior"));
				}
			}
		}
	}
	
	@Override
	public Ly_desc_especial incluirNaMao(Ly_desc_especial entidadeNova) {
		// The old entity is null because nothing exists before an insert, and the INSERT below is
		// reached only after all six calls return.
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO); 
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String sql = "insert into Ly_Desc_Especial "
				+ "(CONCURSO,TIPO_FUNC,CURSO,UNIDADE_FISICA,DESC_PERC_VALOR,DESCONTO_MATRICULA,DESCONTO_MENSALIDADE,PONTUALIDADE_MATRICULA,TURNO,CURRICULO,NUM_PARCELAS,MES_INI) " +
				"                              values (:concurso,:tipofunc,:curso,:unidadefis,:descvalor,:descontomat,:descontomens,:pontmat,:turno,:curriculo,:numparc,:mesinicial)";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("concurso", entidadeNova.getConcurso());
		param.put("tipofunc",entidadeNova.getTipo_func());
		param.put("curso",entidadeNova.getCurso());
		param.put("unidadefis",entidadeNova.getUnidade_fisica());
		param.put("descvalor",entidadeNova.getDesc_perc_valor());
		param.put("descontomat",entidadeNova.getDesconto_matricula());
		param.put("descontomens",entidadeNova.getDesconto_mensalidade());
		param.put("pontmat",entidadeNova.getPontualidade_matricula());
		param.put("turno",entidadeNova.getTurno());
		param.put("curriculo",entidadeNova.getCurriculo());
		param.put("numparc",entidadeNova.getNum_parcelas());
		param.put("mesinicial",entidadeNova.getMes_ini());
		
		// The repository returns the new key as text, and new Long parses it; a non-numeric value
		// raises NumberFormatException after the row has been written.
		String retorno=this.getRepositorio().executaInsert(sql, param);
		entidadeNova.setChave(new Long(retorno));
		
		return entidadeNova;
	}
}
