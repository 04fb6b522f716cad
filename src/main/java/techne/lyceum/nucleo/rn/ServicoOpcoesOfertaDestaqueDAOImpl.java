/*
 * Maintains highlighted offer options, the LY_OPCOES_OFERTA_DESTAQUE rows, each placed by an ORDEM
 * value. Inserts and alterations are refused when any row already holds the new ORDEM.
 * alterarOpcoesOfertaDestaque runs its own check that ignores the old option's id, then replaces
 * the row by removing the old entity and including the new one. The listing joins each highlight
 * to its option, offer, course, curriculum and turma, and returns plain maps sorted by ORDEM,
 * optionally cut to a given count.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesOfertaDestaqueDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta_destaque;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcoesOfertaDestaqueDAO")
public class ServicoOpcoesOfertaDestaqueDAOImpl extends ServicoOpcoesOfertaDestaqueDAOBase implements ServicoOpcoesOfertaDestaqueDAO {
	
	@Override
	protected void validarOperacao(Ly_opcoes_oferta_destaque entidadeVelha, Ly_opcoes_oferta_destaque entidadeNova, OperacaoDAO operacao) {
		// The comparison runs on the constant, so a null operation is simply not validated instead
		// of failing.
		if(OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			String sql = " SELECT 1 FROM LY_OPCOES_OFERTA_DESTAQUE WHERE ORDEM = :ordem ";
			DataMap param = new DataMap();
			param.put("ordem", entidadeNova.getOrdem());
			
			Boolean existeOrdem = this.getRepositorio().existeRegistroSql(sql, param);
			// Any row with the same ORDEM blocks the write, including one whose id matches the
			// entity being written.
			if(existeOrdem) {
				throw new LyceumException("Ordem já cadastrada");
			}
		}
	}
	
	@Override
	public List<DataMap> listarOpcoesOfertaDestaque(final Short quantidade) {
		// TOP n sits on the outer select, which sorts by ORDEM. A null or empty
		// quantidade returns every highlight.
		String sql = " SELECT "; 

			if(!Validacoes.ehNullOuVazio(quantidade)) {
				// The Short is written as its digits, so 5 yields SELECT TOP 5 * FROM (...).
				sql += " TOP " + quantidade;
			}
		
			// Inner joins drop highlights whose option, offer, course or curriculum is missing.
			// The LEFT JOIN on turma keeps them with null DT_INICIO and DT_FIM.
			sql +=" * FROM (" +
				  "     SELECT " +
				  "     ood.ORDEM," + 
				  "     ood.ID_OPCOES_OFERTA," + 
				  "     oc.OFERTA_DE_CURSO," + 
				  "     oc.DESCRICAO_ABREV," + 
				  "     oc.DESCRICAO_COMPL," + 
				  "     oc.ID_SUB_GRUPO_OFERTA," + 
				  "     oc.DTFIM," + 
				  "     oc.DTINI," + 
				  "     oo.HORARIO_DESCRICAO," + 
				  "     c.NOME AS NOME_CURSO," + 
				  "     c.MODALIDADE AS MODALIDADE_CURSO," + 
				  "     c.TIPO AS TIPO_CURSO," + 
				  "     cur.AULAS_PREVISTAS as CARGA_HORARIA," + 
			      "     t.DT_INICIO," + 
				  "     t.DT_FIM," + 
				  "     oc.FL_FIELD_01 as OFERTA_FL_FIELD_01," + 
				  "     oc.FL_FIELD_02 as OFERTA_FL_FIELD_02," + 
				  "     oc.FL_FIELD_03 as OFERTA_FL_FIELD_03," + 
				  "     oc.FL_FIELD_04 as OFERTA_FL_FIELD_04," + 
				  "     oc.FL_FIELD_05 as OFERTA_FL_FIELD_05," + 
				  "     oc.FL_FIELD_06 as OFERTA_FL_FIELD_06," + 
				  "     oc.FL_FIELD_07 as OFERTA_FL_FIELD_07," + 
				  "     oc.FL_FIELD_08 as OFERTA_FL_FIELD_08," + 
				  "     oc.FL_FIELD_09 as OFERTA_FL_FIELD_09," + 
				  "     oc.FL_FIELD_10 as OFERTA_FL_FIELD_10," + 

				  "     oo.FL_FIELD_01 as OPCOES_FL_FIELD_01," + 
				  "     oo.FL_FIELD_03 as OPCOES_FL_FIELD_03," + 
				  "     oo.FL_FIELD_04 as OPCOES_FL_FIELD_04," + 
				  "     oo.FL_FIELD_05 as OPCOES_FL_FIELD_05," + 
				  "     oo.FL_FIELD_06 as OPCOES_FL_FIELD_06," + 
				  "     oo.FL_FIELD_07 as OPCOES_FL_FIELD_07," + 
				  "     oo.FL_FIELD_08 as OPCOES_FL_FIELD_08," + 
				  "     oo.FL_FIELD_09 as OPCOES_FL_FIELD_09," + 
				  "     oo.FL_FIELD_10 as OPCOES_FL_FIELD_10" + 

				  "     FROM LY_OPCOES_OFERTA_DESTAQUE ood" + 
				  "     JOIN LY_OPCOES_OFERTA oo ON ood.ID_OPCOES_OFERTA = oo.ID_OPCOES_OFERTA" + 
				  "     JOIN LY_OFERTA_CURSO oc ON oo.OFERTA_DE_CURSO   = oc. OFERTA_DE_CURSO" + 
				  "     JOIN LY_CURSO c ON oc.CURSO = c.CURSO" + 
				  "     JOIN LY_CURRICULO cur ON" + 
				  "     oc.CURSO = cur.CURSO" + 
				  "     AND oc.TURNO = cur.TURNO" +
				  "     AND oc.CURRICULO = cur.CURRICULO" + 
				  "     LEFT JOIN LY_TURMA t ON" + 
				  "     oo.TURMA = t.TURMA" + 
				  "     AND oo.DISCIPLINA = t.DISCIPLINA" + 
				  "     AND oo.ANO = t.ANO" + 
				  "     AND oo.SEMESTRE = t.SEMESTRE" + 
				  "     ) x" + 
				  " ORDER BY x.ORDEM ASC" + 
				  "                                                   ";
		
		// Each row comes back as a DataMap keyed by the column aliases above, such as NOME_CURSO
		// and OFERTA_FL_FIELD_01.
		return this.getRepositorio().buscarSqlMap(sql);
	}
	
	@Override
	public void alterarOpcoesOfertaDestaque(final Ly_opcoes_oferta_destaque velho, final Ly_opcoes_oferta_destaque novo) {
		// Excluding the old option's id lets a highlight keep its current ORDEM while other fields
		// change. Only another highlight holding that ORDEM blocks the change.
		String sql = " SELECT 1 FROM LY_OPCOES_OFERTA_DESTAQUE WHERE ORDEM = :ordem AND ID_OPCOES_OFERTA <> :idoo ";
		DataMap param = new DataMap();
		param.put("ordem", novo.getOrdem());
		param.put("idoo", velho.getId_opcoes_oferta());
		
		Boolean existeOrdem = this.getRepositorio().existeRegistroSql(sql, param);
		if(existeOrdem) {
			throw new LyceumException("Ordem já cadastrada");
		}
		// The change is made as a delete followed by an insert. If remover throws, novo is never
		// included.
		this.remover(velho);
		
		this.incluir(novo);
	}
}
