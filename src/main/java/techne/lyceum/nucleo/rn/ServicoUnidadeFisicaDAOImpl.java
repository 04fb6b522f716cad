/*
 * Implements physical-unit data access on top of ServicoUnidadeFisicaDAOBase, running SQL through
 * getRepositorio() with named parameters. Read methods build SQL strings, append optional filters
 * only for non-empty arguments, and map the rows either to Ly_unidade_fisica DTOs or to DataMap
 * rows. validarOperacao checks an inserted or altered entity in a fixed order (flex fields, CNPJ,
 * e-mail, municipality, mnemonic uniqueness) and throws LyceumException at the first failure. The
 * removal helpers clear associated-unit rows with one delete statement and dependencies one at a
 * time through the dependency DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoUnidadeFisicaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dependencia;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean named "servicoUnidadeFisicaDAO".
 */
@Service(value = "servicoUnidadeFisicaDAO")
public class ServicoUnidadeFisicaDAOImpl extends ServicoUnidadeFisicaDAOBase implements ServicoUnidadeFisicaDAO {
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Autowired
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	
	@Autowired
	private ServicoMunicipio servicoMunicipio;
	
	@Autowired
	private ServicoDependenciaDAO servicoDependenciaDao;
	
	/**
	 * Used by validarOperacao to check that a municipality code exists.
	 */
	@Autowired
	private ServicoHades servicoHades;
	
	@Override
	public List<Ly_unidade_fisica> listar() {
		// Returns every row with no filter and no ORDER BY, so the order is whatever the database
		// yields.
		StringBuilder consulta = new StringBuilder(" SELECT * FROM Ly_unidade_fisica");
		return 
				getRepositorio().buscarSQLDTO(consulta.toString(), Ly_unidade_fisica.class);
	}
	
	@Override
	protected void validarOperacao(Ly_unidade_fisica entidadeVelha, Ly_unidade_fisica entidadeNova,
			OperacaoDAO operacao) {
		// Only insertions and alterations are checked; any other operation passes through with no
		// validation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Runs before the other checks and may overwrite the flex-field values on
			// entidadeNova, so the entity is changed even when a later check throws.
			validarFlexFields(entidadeNova);
			// CNPJ, e-mail, municipality and mnemonic are each optional: an empty value skips its
			// check, and only a non-empty value that fails is rejected.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCgc())
				&& !Validacoes.validaCnpj(entidadeNova.getCgc())) {
				throw new LyceumException("CGC/CNPJ inválido.");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail())
				&& !Validacoes.validaEmail(entidadeNova.getE_mail())) {
				throw new LyceumException("E-mail inválido.");
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio())) {
				if (!servicoHades.existeMunicipio(entidadeNova.getMunicipio())) {
					throw new LyceumException("Código do município informado não cadastrado.");
				}
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMnemonico())) {
				// The unit's own code is passed so that its existing mnemonic is not counted as a
				// duplicate of itself.
				if (existeMmemonico(entidadeNova.getUnidade_fis(), entidadeNova.getMnemonico())) {
					throw new LyceumException("Mnemônico já cadastrado em outra unidade.");
				}
			}
			
		}
	}
	
	/**
	 * Both arguments go through validarCampoObrigatorio before the query runs. The query excludes
	 * the row whose unidade_fis equals unidadeFisica: if unit U1 holds mnemonic ABC, a check for
	 * (U1, ABC) finds no other row and returns false, while a check for (U2, ABC) matches U1 and
	 * returns true.
	 */
	public boolean existeMmemonico(String unidadeFisica, String mnemonico) {

		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");
		Validacoes.validarCampoObrigatorio(mnemonico, "Mnemônico");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeFisica", unidadeFisica);
		params.put("mnemonico", mnemonico);
		List<DataMap> retorno =
				getRepositorio().buscarSqlMap("SELECT 1 FROM Ly_unidade_fisica where unidade_fis <> :unidadeFisica and MNEMONICO = :mnemonico ", params);
		if (retorno.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Deletes every ly_unidades_associadas row for the unit in a single statement; a code with no
	 * rows deletes nothing.
	 */
	@Override
	public void removeUnidadesAssociadas(String codigoUnidadeFisica) {
		Validacoes.validarCampoObrigatorio(codigoUnidadeFisica, "Unidade Física");
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("codigoUnidadeFisica", codigoUnidadeFisica);
        String sql = "delete ly_unidades_associadas where unidade_fis = :codigoUnidadeFisica";
		getRepositorio().executaSQL(sql, parameters);
        
	}
	
	@Override
	public void removeDependencias(String codigoUnidadeFisica) {
		Validacoes.validarCampoObrigatorio(codigoUnidadeFisica, "Unidade Física");
		// Dependencies are linked to the unit through their faculdade column.
		List<Ly_dependencia> dependecias = listarDependencias(codigoUnidadeFisica);
		if (dependecias != null && !dependecias.isEmpty()) {
			// Each dependency is removed individually through servicoDependenciaDao.remover rather
			// than by a bulk delete; a null or empty list removes nothing.
			for (Ly_dependencia lyDependencia : dependecias) {
				this.servicoDependenciaDao.remover(lyDependencia);
			}
		}
	}

	private List<Ly_dependencia> listarDependencias(String unidadeFisica) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeFisica", unidadeFisica);
		StringBuilder consulta = new StringBuilder(" SELECT * FROM Ly_dependencia where faculdade = :unidadeFisica");
		return 
				getRepositorio().buscarSQLDTO(consulta.toString(), params, Ly_dependencia.class);
	}
	
	@Override
	public List<DataMap> listarVwFaculdade(String faculdade, String nomeUnidadeFisica) {
		// The FISICA='S' condition is always applied, so with both arguments empty the result is
		// every physical row in VW_FACULDADE.
		String sql = "select * from VW_FACULDADE \nwhere FISICA='S' ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += "and FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(nomeUnidadeFisica)) {
			sql += "and NOME_COMP like :nomeUnidadeFisica ";
			// The name is wrapped in wildcards for a substring match, so "Centro" becomes
			// "%Centro%".
			param.put("nomeUnidadeFisica", "%" + nomeUnidadeFisica + "%");
		}
		// Appended after all filters so results are ordered by FACULDADE regardless of which
		// filters apply.
		sql += "\norder by FACULDADE";
		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarVwUnidadeFisica(String faculdade, String nome) {
		// "where 1=1" lets each optional filter be appended starting with "and"; there is no ORDER
		// BY here.
		String sql = "select * from VW_UNIDADE_FISICA where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += "and FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += "and NOME_COMP like :nome ";
			param.put("nome", "%" + nome + "%");
		}
		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	@Override
	public List<Ly_unidade_fisica> listar(String unidadeFisica) {
		// Left joins keep units that have no municipality, group or linked institution, whose
		// joined columns come back null.
		String sql = "select uf.*, m.NOME as nomeMunicipio, g.DESCRICAO as descricaoGrupo, i.NOME_COMP nomeOutraFaculdade \n" +
                  "from Ly_unidade_fisica uf \n" +
                  "left join municipio m on uf.MUNICIPIO=m.CODIGO \n" +
                  "left join LY_GRUPO_UNID_FIS g on uf.GRUPO=g.GRUPO \n" +
                  "left join LY_INSTITUICAO i on uf.OUTRA_FACULDADE=i.OUTRA_FACULDADE \n" +
                  "where 1=1 ";
		DataMap param = new DataMap();
		// An empty code lists all units; the ORDER BY appended next follows the trailing space of
		// the previous fragment.
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += "and uf.UNIDADE_FIS = :unidFisica ";
			param.put("unidFisica", unidadeFisica);
		}
		sql += "ORDER BY uf.UNIDADE_FIS";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_unidade_fisica.class);
	}
	
	private void validarFlexFields(Ly_unidade_fisica entidadeNova) {
	    // A null entity leaves nothing to validate.
	    if (Validacoes.ehNullOuVazio(entidadeNova)) {
	      return;
	    }
	    // Each of the ten flex fields follows the same pattern: a non-empty value is sent with the
	    // table and its column name to validarFlexField, and the returned value replaces the
	    // field; empty fields are left untouched.
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())) {
	      entidadeNova.setFl_field_01(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_01", entidadeNova.getFl_field_01()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())) {
	      entidadeNova.setFl_field_02(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_02", entidadeNova.getFl_field_02()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())) {
	      entidadeNova.setFl_field_03(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_03", entidadeNova.getFl_field_03()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())) {
	      entidadeNova.setFl_field_04(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_04", entidadeNova.getFl_field_04()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())) {
	      entidadeNova.setFl_field_05(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_05", entidadeNova.getFl_field_05()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())) {
	      entidadeNova.setFl_field_06(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_06", entidadeNova.getFl_field_06()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())) {
	      entidadeNova.setFl_field_07(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_07", entidadeNova.getFl_field_07()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())) {
	      entidadeNova.setFl_field_08(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_08", entidadeNova.getFl_field_08()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())) {
	      entidadeNova.setFl_field_09(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_09", entidadeNova.getFl_field_09()));
	    }
	    if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())) {
	      entidadeNova.setFl_field_10(this.servicoFlexFields.validarFlexField("Ly_unidade_fisica", "FL_FIELD_10", entidadeNova.getFl_field_10()));
	    }
	  }
	
	@Override
	public Ly_unidade_fisica obter(String unidadeFis) {
		Validacoes.validarCampoObrigatorio(unidadeFis, "Unidade Física");
		String sql = "select * from LY_UNIDADE_FISICA where UNIDADE_FIS = :unidadeFis";
		DataMap param = new DataMap();
		param.put("unidadeFis", unidadeFis);
		// Looks up one unit by its exact code, which must pass validarCampoObrigatorio first.
		return (Ly_unidade_fisica) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_unidade_fisica.class);
	}
}
