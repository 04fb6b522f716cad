/*
 * Stores which docentes author a disciplina and with what percentual. On insert and update,
 * validarOperacao first passes each filled flex field through ServicoFlexFields and writes the
 * result back, then keeps percentual within (0, 100]. Any other operation skips both steps.
 * validarDocente and validarPorcentagemTotal check a whole author list in memory.
 * listarDocenteAutorCorreto reads the options of the disciplina's faculdade to decide where
 * candidates come from.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteAutorDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("ServicoDocenteAutorDAO")
public class ServicoDocenteAutorDAOImpl extends ServicoDocenteAutorDAOBase implements ServicoDocenteAutorDAO{
	/**
	 * Supplies the Ly_opcoes whose critica_habilitacoes chooses the candidate source in
	 * listarDocenteAutorCorreto.
	 */
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoDocente servicoDocente;
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_docente_autor entidadeVelha, Ly_docente_autor entidadeNova, OperacaoDAO operacao) {
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
			if(!Validacoes.ehNullOuVazio(entidadeNova.getPercentual())) {
				// The percentual is turned into text and parsed as a Float before the range test.
				// For example, 100 passes, while 0, -5 or 100.5 throw.
				Float percentual = Float.parseFloat(entidadeNova.getPercentual().toString());
				if(percentual > 100 || percentual <= 0) 
					throw new 		LyceumException(MensagemLyceum.get("ServicoDocenteAutorDAO.validarOperacao.porcentagem.maior.que.cem.ou.menor.que.zero"));
			}
		}
	}

	@Override
	public List<Ly_docente_autor> listar(String disciplina) {
		// Returns null, not an empty list, when no disciplina is given, so callers must check for
		// null. listarDocenteAutorCorreto returns an empty list in the same case.
		if (Validacoes.ehNullOuVazio(disciplina)){
			return null;
		}
		String sql = "select da.*, d.nome_compl as nome_compl, di.NOME as nome_compl_discip, d.FACULDADE from LY_DOCENTE_AUTOR da "
				   + "join LY_DOCENTE d on da.NUM_FUNC=d.NUM_FUNC "
				   + "join LY_DISCIPLINA di on da.DISCIPLINA=di.DISCIPLINA "
				   + "where da.DISCIPLINA = :disciplina ORDER BY da.DISCIPLINA";
		
		DataMap param = new DataMap ();
		param.put("disciplina", disciplina);
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_docente_autor.class);
	}

	@Override
	public void validarDocente(Long docente, List<Ly_docente_autor> listaAutores) {
		// Throws on the first author whose num_func equals docente, so a docente may appear only
		// once. An empty list passes.
		for (Ly_docente_autor ly_docente_autor : listaAutores) {
			if(ly_docente_autor.getNum_func().equals(docente))
				throw new LyceumException(MensagemLyceum.getReplace("ServicoDocenteAutorDAO.ja.existe.docente", ly_docente_autor.getNum_func()));
		}
	}
	
	@Override
	public void validarPorcentagemTotal(List<Ly_docente_autor> listaAutores) {
		BigDecimal total = new BigDecimal(0);

		for (Ly_docente_autor ly_docente_autor : listaAutores) {
			// Authors without a percentual are skipped, but an explicit zero is rejected at once,
			// before the total is checked.
			if(ly_docente_autor.getPercentual() == null) continue;
			if(ly_docente_autor.getPercentual().compareTo(BigDecimal.ZERO) == 0) throw new LyceumException(MensagemLyceum.get("ServicoDocenteAutorDAO.porcentagem.nao.pode.ser.zero"));
			total = total.add(ly_docente_autor.getPercentual());
		}
		
		Float totalFloat = Float.parseFloat(total.toString());
		Float zero = new Float("0");
		
		// The total must be exactly 0 or 100. For example, 60 + 40 + null gives 100 and passes,
		// all null gives 0 and passes, and 60 + 30 gives 90 and throws. totalFloat == 100 unboxes
		// and compares numerically, so 100.00 also passes.
		if(totalFloat.equals(zero) || totalFloat == 100)
			return;
		else throw new LyceumException(MensagemLyceum.get("ServicoDocenteAutorDAO.porcentagem.errada"));
	}

	@Override
	public List<Ly_docente_autor> listarDocenteAutorCorreto(String cod, String nomeDocente, String disciplina) {
		if (Validacoes.ehNullOuVazio(disciplina)){
			return new ArrayList<Ly_docente_autor>();
		}

		String sql = "select faculdade from ly_disciplina where disciplina = :disciplina ";
		DataMap param = new DataMap ();
		param.put("disciplina", disciplina);
		
		// The faculdade of the disciplina selects which Ly_opcoes apply.
		String faculdade = (String) getRepositorio().buscaPrimeiroCampoSql(sql, param);

		Ly_opcoes opc = servicoOpcoes.obterOpcoes(faculdade, null);
		
		// If the options are missing, or critica_habilitacoes is null or N, candidates come from
		// listarDocentesUnidadeAtivo. If it is S, they come from
		// listarDocentesHabilitadosDisciplinas. Any other value yields an empty list.
		if(opc!=null && opc.getCritica_habilitacoes()!=null && !opc.getCritica_habilitacoes().equals("N")) {
			if(opc.getCritica_habilitacoes() != null &&  opc.getCritica_habilitacoes().equals("S")) {
				return servicoDocente.listarDocentesHabilitadosDisciplinas(cod, nomeDocente, disciplina);
			}else {
				return new ArrayList<Ly_docente_autor>();
			}
		} else {
			return servicoDocente.listarDocentesUnidadeAtivo(cod, nomeDocente);
		}
	}

	/**
	 * Each of the ten flex fields that holds a value is replaced by what validarFlexField returns
	 * for LY_DOCENTE_AUTOR and that column, so the entity is changed in place. Empty fields stay
	 * as they are, and a null entity is ignored.
	 */
	private void validarFlexFields(Ly_docente_autor entidade) {
		if (entidade == null) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_DOCENTE_AUTOR", "FL_FIELD_10", entidade.getFl_field_10()));
		}
		
		
	}
	
	
	
}
