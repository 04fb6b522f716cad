/*
 * Validates, lists and looks up sub-disciplines. validarOperacao runs before a save. Inserts and
 * updates pass each filled flex field through servicoFlexFields, and a removal is refused while
 * servicoPlanDidatPedagDAO reports the disciplina and sub-discipline pair as in use. Listing and
 * lookup run parameterized SQL through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSubdisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;

@Service("ServicoSubDisciplinaDAO")
public class ServicoSubDisciplinaDAOImpl extends ServicoSubdisciplinaDAOBase implements ServicoSubDisciplinaDAO
{
	@Autowired
	ServicoFlexFields servicoFlexFields;
	
	@Autowired
	ServicoPlanDidatPedagDAO servicoPlanDidatPedagDAO;
	
		@Override
	protected void validarOperacao(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova, OperacaoDAO operacao) 
	{
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
				validarFlexFields(entidadeNova);
		
		// The usage check runs only when both keys of the old entity are filled; if either is
		// empty, the removal is allowed without a query.
		if(operacao.equals(OperacaoDAO.REMOCAO))
			if(!Validacoes.ehNullOuVazio(entidadeVelha.getDisciplina()) && !Validacoes.ehNullOuVazio(entidadeVelha.getSubdisciplina()))
				if(servicoPlanDidatPedagDAO.existeSubdisciplina(entidadeVelha.getDisciplina(), entidadeVelha.getSubdisciplina()))
					throw new LyceumException(MensagemLyceum.get("ServicoSubDisciplinaDAO.validarOperacao.nao.pode.excluir.subdisciplina"));
					
	}

	@Override
	public List<Ly_subdisciplina> listar(String disciplina)
	{
		// The join adds the parent discipline's name as nome_disciplina. Being an inner join, it
		// leaves out sub-disciplines with no matching LY_DISCIPLINA row. "where 1=1" lets the
		// optional filter be appended with "and"; with disciplina null or empty, every
		// sub-discipline is listed.
		String sql = "SELECT s.*,d.nome as nome_disciplina FROM LY_SUBDISCIPLINA s join ly_disciplina d on s.disciplina=d.disciplina where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(disciplina))
		{
			
			sql += " and s.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
			
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_subdisciplina.class);
	}

	@Override
	public Ly_subdisciplina obterSubDisciplina(String disciplina, String subDisciplina) 
	{
		
		// Both keys are required. If either is null or empty, no query runs and a new, empty
		// Ly_subdisciplina is returned instead of null.
		if(!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(subDisciplina))
		{
			
			String sql = "select * from Ly_subdisciplina where disciplina = :disciplina and subdisciplina = :subDisciplina ";
			DataMap param = new DataMap();
			param.put("disciplina", disciplina);
			param.put("subDisciplina", subDisciplina);
			
			return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_subdisciplina.class);
			
		}
		
		return new Ly_subdisciplina();
	}
	/**
	 * Each of the ten flex fields is sent, with the table and its column name, only when it is
	 * filled. The value returned replaces the field, so validation may change what is stored, and
	 * empty fields stay as they are. A null entity is ignored.
	 */
	private void validarFlexFields(Ly_subdisciplina entidade) 
	{
		
		if (entidade == null)
		{ 
			
			return;
			
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
			entidade.setFl_field_01(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_01", entidade.getFl_field_01()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
			entidade.setFl_field_02(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_02", entidade.getFl_field_02()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
			entidade.setFl_field_03(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_03", entidade.getFl_field_03()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
			entidade.setFl_field_04(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_04", entidade.getFl_field_04()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
			entidade.setFl_field_05(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_05", entidade.getFl_field_05()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
			entidade.setFl_field_06(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_06", entidade.getFl_field_06()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
			entidade.setFl_field_07(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_07", entidade.getFl_field_07()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
			entidade.setFl_field_08(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_08", entidade.getFl_field_08()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
			entidade.setFl_field_09(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_09", entidade.getFl_field_09()));
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
			entidade.setFl_field_10(servicoFlexFields.validarFlexField(  "LY_SUBDISCIPLINA",  "FL_FIELD_10", entidade.getFl_field_10()));
		
	}
	
	
}
