/*
 * Spring service "servicoCursoDecretoDAO" that stores LY_CURSO_DECRETO rows. Before an insert it
 * fills a blank CODDECRETO with the next number. After the insert it makes sure a matching
 * LY_PORTARIA row exists, creating one with TIPO_GERAL 'S' through the portaria DAO.
 * listarPortaria returns the rows with that same flag.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoCursoDecretoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso_decreto;
import techne.lyceum.nucleo.tabela.Ly_portaria;

@Service("servicoCursoDecretoDAO")
public class ServicoCursoDecretoDAOImpl extends ServicoCursoDecretoDAOBase implements ServicoCursoDecretoDAO
{
	/**
	 * Used only by posOperacao to insert the automatically created portaria.
	 */
	@Autowired
	private ServicoPortariaDAO servicoPortariaDAO;
	
	@Override
	protected void validarOperacao(Ly_curso_decreto entidadeVelha, Ly_curso_decreto entidadeNova, OperacaoDAO operacao) 
	{
	}

	@Override
	protected void preOperacao(Ly_curso_decreto entidadeVelha, Ly_curso_decreto entidadeNova, OperacaoDAO operacao)
	{				
		// A code supplied by the caller is kept; only a null or empty code is generated.
		if(operacao.equals(OperacaoDAO.INSERCAO) && techne.lyceum.util.Validacoes.ehNullOuVazio(entidadeNova.getCoddecreto()))
		{
			// The number is the maximum across the whole table, not per course, and is read back
			// as a string. A maximum of 41 gives "42"; an empty table gives 1.
			DataMap codDecreto = getRepositorio().buscaResultadoUnicoSql("SELECT ISNULL(MAX(CODDECRETO),0) +1  as CODDECRETO FROM LY_CURSO_DECRETO");
			entidadeNova.setCoddecreto(codDecreto.getString("CODDECRETO"));
		}
	}
	
	@Override
	protected void posOperacao(Ly_curso_decreto entidadeVelha, Ly_curso_decreto entidadeNova,
							   OperacaoDAO operacao) 
	{
		// Runs only for inserts that have a code, which preOperacao provides for every insert it
		// handled.
		if(operacao.equals(OperacaoDAO.INSERCAO) && !techne.lyceum.util.Validacoes.ehNullOuVazio(entidadeNova.getCoddecreto()))
		{
				DataMap param = new DataMap();
				param.put("portaria", entidadeNova.getPortaria_geral());
				param.put("dtdou", entidadeNova.getDt_dou());
				// A portaria counts as existing when both its number and DT_DOU match. The
				// physical unit is compared only when the decree has one, so a decree without a
				// unit matches a portaria for any unit.
				String sql = "select max(portaria) portaria from ly_portaria "
						+ " where portaria = :portaria "
						+ " and DT_DOU = :dtdou ";
				
				if(!techne.lyceum.util.Validacoes.ehNullOuVazio(entidadeNova.getUnidade_fis())) 
				{
					sql += " and unidade_fis = :unidadeFisica ";
					param.put("unidadeFisica", entidadeNova.getUnidade_fis());
				}
				
				// GROUP BY makes the query return no row at all when nothing matches; a bare MAX
				// would return one row holding null.
				sql	+= " group by PORTARIA";

				if(!getRepositorio().existeRegistroSql(sql, param)){ //se nao existe portaria para ser incluida por omissao
					Ly_portaria novaPortaria = new Ly_portaria();
					novaPortaria.setPortaria(entidadeNova.getPortaria_geral());
					novaPortaria.setDt_dou(entidadeNova.getDt_dou());
					novaPortaria.setUnidade_fis(entidadeNova.getUnidade_fis());
					// Flag 'S' is the value listarPortaria filters on, so portarias created here
					// appear in that list.
					novaPortaria.setTipo_geral("S");
					
					servicoPortariaDAO.incluir(novaPortaria);
				}
		
		}
	}

	@Override
	public List<Ly_curso_decreto> listarDecretoCurso(String curso, techne.control.description.QueryAttributes queryAttributes) 
	{
		
		// The course is checked as a mandatory field labelled "Curso" before the query is built.
		Validacoes.validarCampoObrigatorio(curso, "Curso" );
		// The LEFT JOIN keeps decrees with no physical unit, leaving NOME_COMP null.
		String sql = "SELECT CD.*, UF.NOME_COMP FROM LY_CURSO_DECRETO CD"
				+ " LEFT JOIN LY_UNIDADE_FISICA UF ON "
				+ " CD.UNIDADE_FIS = UF.UNIDADE_FIS "
				+ "where CD.curso = :curso";
		
		DataMap param = new DataMap(); 
		param.put("curso", curso);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso_decreto.class, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarPortaria()
	{
		return getRepositorio().buscarSqlMap("SELECT * FROM LY_PORTARIA WHERE TIPO_GERAL = 'S'");
	}
}
