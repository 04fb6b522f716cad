/*
 * Validates and converts values for configurable extra fields whose rules (data type, size,
 * decimals, range and an optional value-list SQL) are read from LY_FLEX_FIELDS by table and field
 * name through obterDadosFlexField. The validation, date conversion and value-list methods all
 * start from that lookup and throw LyceumException when no row exists. getType maps the stored
 * type label to String, BigDecimal or Date, and that type picks the branch. Value lists come from
 * running the SQL stored in the field's row. obterDescricaoFlexFields uses such lists to add a
 * description key beside each filled FL_FIELD_01..40 column of a result row.
 */
package techne.lyceum.nucleo.rn;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_flex_fields;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFlexFields")
public class ServicoFlexFieldsImpl implements ServicoFlexFields {

	/**
	 * Runs both the fixed queries with named parameters and the raw SQL text stored in flex field
	 * rows.
	 */
	@Autowired
	private Repositorio repositorio;
	
	/**
	 * Used only by obterDescricaoFlexFields, to load the typed configuration (list SQL, value
	 * column and description column) of one field.
	 */
	@Autowired
	private ServicoFlexFieldsDAO servicoFlexFieldsDAO;

	/**
	 * Returns the value to store: text comes back unchanged, decimals are rounded to the
	 * configured scale and dates are reformatted. Each broken rule throws LyceumException.
	 * Example: with type Decimal, nr_decimais 2 and tamanho 5, "12,345" becomes 12.345 and rounds
	 * to "12.35"; its 4 digits fit the size.
	 */
	@Override
	public String validarFlexField(String tabela, String flexField, String valor) {		
		
		// Starts as the raw input, so text types and a null value are returned as given.
		String novoValor = valor;
		
		DataMap flexFieldMap = this.obterDadosFlexField(tabela, flexField);			
		
		if(flexFieldMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.flexField.nao.existe", flexField, tabela));
		}
		
		final String tipoDado = flexFieldMap.getString("tipo_dado");
		
		final Type tipo = this.getType(tipoDado);	
		
		// Text values, and fields with no stored type, are checked only against the value list.
		// When the field has no list SQL, or the list is empty, any text passes. A value matches
		// if any column of any row equals it.
		if (tipo.equals(String.class)) {
			
			final List<DataMap> listaValores = this.listarValoresFlex(tabela, flexField);
			
			if (listaValores != null && !listaValores.isEmpty()) {
				boolean contem = false;
				for (final DataMap dataMap : listaValores) {
					if (dataMap.containsValue(valor)) {
						contem = true;
						break;
					}
				}
				if (!contem) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoFlexField.valor.invalido.lista.sql", flexField, tabela));
				}
			}
		} else if (valor != null && tipo.equals(BigDecimal.class)) {
			try {
				if (valor.equals("NaN")) {
					throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.invalido", "informado", "Decimal", flexField, tabela)
							.replaceFirst("\"", "")
							.replaceFirst("\"", ""));//para remover as aspas da mensagem
				}
				// A comma decimal separator is accepted by turning it into a dot, so "3,5" parses
				// as 3.5.
				valor = valor.replace(",", ".");
				final BigDecimal valorTipado = new BigDecimal(valor);
				String numDecimaisFlexField = flexFieldMap.getString("nr_decimais");
				
				// An empty decimals setting means scale 0, so the value is rounded to an integer.
				if (Validacoes.ehNullOuVazio(numDecimaisFlexField)) {
					numDecimaisFlexField = "0";
				}
				
				int numDecimais = 0;

				try {
					numDecimais = Integer.parseInt(numDecimaisFlexField);
				} catch (final NumberFormatException e) {
					throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.inconsistencia.numDecimais.invalido", numDecimaisFlexField, flexField, tabela));
				}

				final String valorMaximo = flexFieldMap.getString("valor_maximo");
				final String valorMinimo = flexFieldMap.getString("valor_minimo");
				// Both bounds are inclusive: only a value strictly above the maximum or below the
				// minimum fails. An empty bound is not checked. A bound that cannot be parsed
				// falls into the catch below and is reported as an invalid input value.
				if (!Validacoes.ehNullOuVazio(valorMaximo)) {
					final BigDecimal valorMaximoTipado = new BigDecimal(valorMaximo);
					if (valorTipado.compareTo(valorMaximoTipado) == 1) {
						throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.numerico.maior.valor.maximo", valor, flexField, tabela));
					}
				}
				if (!Validacoes.ehNullOuVazio(valorMinimo)) {
					final BigDecimal valorMinimoTipado = new BigDecimal(valorMinimo);
					if (valorTipado.compareTo(valorMinimoTipado) == -1) {
						throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.numerico.menor.valor.minimo", valor, flexField, tabela));
					}
				}
				// HALF_UP at scale 2 turns 2.345 into 2.35 and 2.344 into 2.34.
				novoValor = valorTipado.setScale(numDecimais, BigDecimal.ROUND_HALF_UP).toString();
			} catch (final NumberFormatException e) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.invalido", valor, "Decimal", flexField, tabela));
			}
		} else if (valor != null && tipo.equals(Date.class)) {
			try {
				// The input must be day/month/four-digit year. SimpleDateFormat is lenient by
				// default, so an out-of-range day rolls into the next month instead of failing.
				final Locale locale = new Locale("en", "US");
				final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", locale);
				final Date dataParsed = format.parse(valor);
				novoValor = Formatador.obterDataFormatada(dataParsed, Formatador.FormatDateEnum.DiaMesAnoCompleto);
			} catch (final Exception e) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.invalido", valor, "Data", flexField, tabela));
			}
		}
		
		// The size rule covers text and decimals but not dates. A missing or non-numeric tamanho
		// raises the configuration error even for text.
		if(!tipo.equals(Date.class)) {
			final String tamanhoFlexField = flexFieldMap.getString("tamanho");
			
			int tamanho = 0;
			try {
				tamanho = Integer.parseInt(tamanhoFlexField);
			} catch (final NumberFormatException e) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.inconsistencia.tamanho.invalido", tamanhoFlexField, flexField, tabela));
			}
			
			String valorSemVirgula = novoValor;
			// For decimals only digits count toward the size, because sign, dot and comma are
			// stripped: "-12.35" counts as 4.
			if(novoValor != null && tipo.equals(BigDecimal.class)) {
				valorSemVirgula = novoValor.replace(",", "").replace("-", "").replace(".", "");
			}
			
			if(valor != null && valorSemVirgula.length() > tamanho) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.tamanho.invalido", novoValor, tamanho, flexField, tabela));
			}
		}
		
		return novoValor;
	}

	/**
	 * Matching is case-insensitive. A null label means text, and any label other than the listed
	 * ones throws.
	 */
	@Override
	public Type getType(final String valor) {
		if (valor == null) {
			return String.class;
		} else if (valor.equalsIgnoreCase("Decimal") || valor.equalsIgnoreCase("Numérico")) {
			return BigDecimal.class;
		} else if (valor.equalsIgnoreCase("Texto")) {
			return String.class;
		} else if (valor.equalsIgnoreCase("Data")) {
			return Date.class;
		}
		throw new LyceumException(MensagemLyceum.get("lyceum.flex.field.tipo.invalido"));
	}

	/**
	 * Both names are required, and the errors for both are collected into one exception before it
	 * is thrown. Returns null when no row matches. The lowercase aliases fix the keys callers
	 * read, such as "tipo_dado".
	 */
	@Override
	public DataMap obterDadosFlexField(String tabela, String flexField) {
		final LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(tabela, "Tabela do Flex Field", lyceumException);
		Validacoes.validarCampoObrigatorio(flexField, "Campo do Flex Field", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		final String consulta = "SELECT DISTINCT TIPO_DADO as tipo_dado, TAMANHO as tamanho, NR_DECIMAIS as nr_decimais, VALOR_MINIMO as valor_minimo, VALOR_MAXIMO as valor_maximo, sql_lista_valores as sql_lista_valores FROM LY_FLEX_FIELDS WHERE TABELA = :tabela AND FLEX_FIELD = :flexField ";
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("tabela", tabela);
		pars.put("flexField", flexField);
		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}

	/**
	 * Returns an empty list when the field has no list SQL. Otherwise the stored SQL runs as
	 * written with no parameters, and any failure is replaced by a generic list-SQL error.
	 */
	@Override
	public List<DataMap> listarValoresFlex(String tabela, String flexField) {
		Validacoes.validarCampoObrigatorio(tabela, "Tabela");
		Validacoes.validarCampoObrigatorio(flexField, "Flex Field");
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("tabela", tabela);
		parametros.put("flexField", flexField);
		DataMap flexFieldMap = this.obterDadosFlexField(tabela, flexField);
		
		if(flexFieldMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.flexField.nao.existe", flexField, tabela));
		}
		
		if(!Validacoes.ehNullOuVazio(flexFieldMap.get("sql_lista_valores"))) {
			String sqlLista = flexFieldMap.getString("sql_lista_valores");
						
			try {				
				retorno = repositorio.buscarSqlMap(sqlLista);
			} catch(Exception e)  {
				throw new LyceumException(MensagemLyceum.get("ServicoFlexField.erro.lista.sql"));
			}
		}
		
		return retorno;
	}
	
	/**
	 * Converts text in the form produced by Date.toString into the standard day/month/year form.
	 * The English locale is needed to parse the day and month names. Empty input gives null, and
	 * fields that are not dates get the value back unchanged. The field name comes before the
	 * table here, unlike the other methods.
	 */
	@Override
	public String verificaEConverteDataCronosParaPadrao(String flexField, String tabela, String valor) {
		if(Validacoes.ehNullOuVazio(valor)) {
			return null;
		}
		Validacoes.validarCampoObrigatorio(tabela, "Tabela");
		Validacoes.validarCampoObrigatorio(flexField, "Flex Field");
		String novoValor = null;
		DataMap flexFieldMap = this.obterDadosFlexField(tabela, flexField);			
		
		if(flexFieldMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.flexField.nao.existe", flexField, tabela));
		}
		
		final String tipoDado = flexFieldMap.getString("tipo_dado");
		
		final Type tipo = this.getType(tipoDado);	
		
		if(tipo.equals(Date.class)) {
			try {
				final Locale locale = new Locale("en", "US");
				final SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", locale);
				final Date dataParsed = format.parse(valor);
				novoValor = Formatador.obterDataFormatada(dataParsed, Formatador.FormatDateEnum.DiaMesAnoCompleto);
			} catch (final Exception e) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.invalido", valor, "Data", flexField, tabela));
			}
		} else {
			return valor;
		}
		
		return novoValor;
	}
	
	/**
	 * Parses day/month/year text into a Date. Returns null for empty input and for fields that are
	 * not of date type.
	 */
	@Override
	public Date verificaEConverteDataPadraoParaCronos(String flexField, String tabela, String valor) {
		if(Validacoes.ehNullOuVazio(valor)) {
			return null;
		}
		Validacoes.validarCampoObrigatorio(tabela, "Tabela");
		Validacoes.validarCampoObrigatorio(flexField, "Flex Field");
		String novoValor = null;
		Date dataParsed = null;
		DataMap flexFieldMap = this.obterDadosFlexField(tabela, flexField);			
		
		if(flexFieldMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.flexField.nao.existe", flexField, tabela));
		}
		
		final String tipoDado = flexFieldMap.getString("tipo_dado");
		
		final Type tipo = this.getType(tipoDado);
		
		if(tipo.equals(Date.class)) {
			try {
				final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				dataParsed = format.parse(valor);
			} catch (final Exception e) {
				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.flexField.valor.invalido", valor, "Data", flexField, tabela));
			}
		}
		
		return dataParsed;
	}

	/**
	 * Returns every configuration row of a table in screen order (ORDEM_TELA), with all columns.
	 */
	@Override
	public List<DataMap> listarFlexFields(String tabela) {
		String sql = "SELECT * FROM LY_FLEX_FIELDS WHERE TABELA = :tabela ORDER BY ORDEM_TELA";
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("tabela", tabela);
		return this.repositorio.buscarSqlMap(sql, parametros);
	}

	/**
	 * Picks the widget kind by running the field's list SQL and counting the columns of its single
	 * result row: more than one column gives "Lov", exactly one gives "Dropdown", and no SQL, no
	 * row or no columns give "Nenhum". It reads the key SQL_LISTA_VALORES in upper case, as in
	 * rows from listarFlexFields.
	 */
	@Override
	public String verificaSQLListaValoresEhCombo(DataMap flexField) {
		if(!Validacoes.ehNullOuVazio(flexField)) {
			if(!Validacoes.ehNullOuVazio(flexField.getString("SQL_LISTA_VALORES"))) {
				DataMap aux = repositorio.buscaResultadoUnicoSql(flexField.getString("SQL_LISTA_VALORES"));
				if (aux == null) {
					return "Nenhum";
				} else if (aux.keySet().size() > 1) {
					return "Lov";
				} else if (aux.keySet().size() == 1) {
					return "Dropdown";
				} else {
					return "Nenhum";
				}
			} else {
				return "Nenhum";
			}
		} else {
			return "Nenhum";
		}
	}

	/**
	 * Never returns null: empty SQL, or a null or empty result, yields a new empty list.
	 */
	@Override
	public List<DataMap> executaSQL(String sql) {
		List<DataMap> retorno = null;
		if(!Validacoes.ehNullOuVazio(sql)) {
			retorno = this.repositorio.buscarSqlMap(sql);
			if(Validacoes.ehNullOuVazio(retorno)) {
				return new ArrayList<DataMap>();
			}
		} else {
			return new ArrayList<DataMap>();
		}
		
		return retorno;
	}
	
	/**
	 * Works like listarValoresFlex, but first replaces three placeholders in the stored SQL with
	 * quoted literals. A null argument becomes the literal 'null' through String.valueOf. Example:
	 * A'B is inserted as 'A''B'.
	 */
	@Override
	public List<DataMap> listarValoresFlexCentroDeCusto(String tabela, String flexField, String centroCusto, String natureza, String codigolanc) {
		Validacoes.validarCampoObrigatorio(tabela, "Tabela");
		Validacoes.validarCampoObrigatorio(flexField, "Flex Field");
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("tabela", tabela);
		parametros.put("flexField", flexField);
		DataMap flexFieldMap = obterDadosFlexField(tabela, flexField);
		
		if(flexFieldMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.flexField.nao.existe", flexField, tabela));
		}
		
		if(!Validacoes.ehNullOuVazio(flexFieldMap.get("sql_lista_valores"))) {
			String sqlLista = flexFieldMap.getString("sql_lista_valores");
			// aspas simples duplicadas para que os valores fiquem contidos no literal SQL
			sqlLista = sqlLista.replace("%%CENTRO_CUSTO%%", new StringBuilder("'").append(String.valueOf(centroCusto).replace("'", "''")).append("'").toString());
			sqlLista = sqlLista.replace("%%NATUREZA%%", new StringBuilder("'").append(String.valueOf(natureza).replace("'", "''")).append("'").toString());
			sqlLista = sqlLista.replace("%%COD_LANC%%", new StringBuilder("'").append(String.valueOf(codigolanc).replace("'", "''")).append("'").toString());
			try {				
				retorno = repositorio.buscarSqlMap(sqlLista);
			} catch(Exception e)  {
				throw new LyceumException(MensagemLyceum.get("ServicoFlexField.erro.lista.sql"));
			}
		}
		
		return retorno;
	}

	/**
	 * For a DataMap row, looks at columns FL_FIELD_01 to FL_FIELD_40, trying the lowercase key
	 * first. For each filled column whose field has both list SQL and a description column, it
	 * finds the list row whose value column equals the stored value and adds that row's
	 * description under FL_FIELD_nn_DESCR. Input that is empty or not a DataMap is ignored.
	 */
	@Override
	public void obterDescricaoFlexFields(String nomeDaTabela, Object retorno) {
		if(Validacoes.ehNullOuVazio(retorno)) {
			return;
		}
		
		DataMap dataMap = null;
		if(retorno instanceof DataMap) {
			dataMap = (DataMap) retorno;
		}
		
		if(Validacoes.ehNullOuVazio(dataMap)) {
			return;
		}
		
		try {
			
			// Pads the index to two digits, so 7 becomes "07".
			for(Integer i = 1; i <= 40; i++) {
				String numeroFlex = i.toString();
				if(numeroFlex.length() == 1) {
					numeroFlex = "0".concat(numeroFlex);
				}
				String flexField = null;
				if(dataMap.get("fl_field_".concat(numeroFlex)) != null) {
					flexField = dataMap.getString("fl_field_".concat(numeroFlex));
				} else if(dataMap.get("FL_FIELD_".concat(numeroFlex)) != null) {
					flexField = dataMap.getString("FL_FIELD_".concat(numeroFlex));
				}
				if(!Validacoes.ehNullOuVazioOuNullString(flexField)) {
					// The configuration is always looked up with the upper-case column name,
					// whichever key case matched.
					Ly_flex_fields config = servicoFlexFieldsDAO.obter(nomeDaTabela, "FL_FIELD_".concat(numeroFlex));
					if(Validacoes.ehNullOuVazioOuNullString(config.getSql_lista_valores()) || Validacoes.ehNullOuVazioOuNullString(config.getCol_descr())) {
						continue;
					}
					String descricao = null;
					List<DataMap> listaSQL;
					
					try {
						listaSQL = this.repositorio.buscarSqlMap(config.getSql_lista_valores());
					} catch (final Exception e) {
						// A failing list query ends processing of this row; descriptions added for
						// earlier fields stay in place.
						return;
					}
					
					for(DataMap item : listaSQL) {
						if(item.getString(config.getCol_valor()).equals(flexField)) {
							descricao = item.getString(config.getCol_descr());
							break;
						}
					}
					
					if(!Validacoes.ehNullOuVazio(descricao)) {
						dataMap.put("FL_FIELD_"+numeroFlex+"_DESCR", descricao);
					}
				}
			}
			
		} catch(Exception e) {
			System.out.println(e.getMessage());
			return;
		}
		
	}

	/**
	 * Each element goes through the single-row overload, so elements that are not DataMap are
	 * skipped.
	 */
	@Override
	public void obterDescricaoFlexFields(String nomeDaTabela, List<?> dados) {
		if(Validacoes.ehNullOuVazioOuNullString(dados)) {
			return;
		}
		
		for(Object dado : dados) {
			this.obterDescricaoFlexFields(nomeDaTabela, dado);
		}
		
	}
	
}
