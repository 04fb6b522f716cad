/*
 * Validation and stored-procedure plumbing for rows of LY_CONTRATO_FIES_PERIODO, built on the
 * generic ServicoDAO base. getDefinicaoColunas lists the 22 columns with their declared sizes, and
 * validarTamanhoCampos enforces those same sizes on an entity. validarCampos, validarPrimaryKey
 * and validarForeignKey pick which entity to check (new, old or both) from the OperacaoDAO value.
 * Each check throws a LyceumException whose text comes from getErrorMessage. The six execute*
 * methods each call an optional database procedure with the entity's columns in
 * getDefinicaoColunas order; some of them copy the procedure's OUT values back into the entity,
 * and all return the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;

/**
 * Abstract base that fills in the table name, the column metadata, the message lookup, the
 * validation hooks and the procedure hooks of ServicoDAO for Ly_contrato_fies_periodo. The checks
 * and calls are all written out by hand per column, so adding or renaming a column means editing
 * every method below in step.
 */
public abstract class ServicoContratoFiesPeriodoDAOBase extends
		ServicoDAO<Ly_contrato_fies_periodo> {

	/**
	 * Upper-case table name, the same name used inside the procedure names called further down.
	 */
	public String getTabela() {
		return "LY_CONTRATO_FIES_PERIODO";
	}	
	
	/**
	 * Builds a fresh list on each call: one DataMap per column, with keys nomeColuna, tipoColuna
	 * and tamanhoColuna, in a fixed order. The order matches parameter slots 2 to 23 of the
	 * procedure calls. Each tamanhoColuna matches the limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_contrato_periodo = new DataMap();
		id_contrato_periodo.put("nomeColuna", "ID_CONTRATO_PERIODO");
		// Size 10 here matches the toString().length() > 10 check on id_contrato_periodo, so a
		// value with 11 characters, such as 12345678901, is rejected before it reaches the
		// database.
		id_contrato_periodo.put("tipoColuna", "T_NUMERO");id_contrato_periodo.put("tamanhoColuna", 10);
		listaColunas.add(id_contrato_periodo);
		DataMap id_contrato = new DataMap();
		id_contrato.put("nomeColuna", "ID_CONTRATO");
		id_contrato.put("tipoColuna", "T_NUMERO");id_contrato.put("tamanhoColuna", 10);
		listaColunas.add(id_contrato);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		// Year columns are declared with 4 positions, the same limit validarTamanhoCampos applies
		// to ano and ano_inicio.
		ano.put("tipoColuna", "T_ANO");ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		// periodo and mes_inicio are limited to 2 positions and are sent to the procedures through
		// byteValue().
		periodo.put("tipoColuna", "T_SEMESTRE2");periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		DataMap ano_inicio = new DataMap();
		ano_inicio.put("nomeColuna", "ANO_INICIO");
		ano_inicio.put("tipoColuna", "T_ANO");ano_inicio.put("tamanhoColuna", 4);
		listaColunas.add(ano_inicio);
		DataMap mes_inicio = new DataMap();
		mes_inicio.put("nomeColuna", "MES_INICIO");
		mes_inicio.put("tipoColuna", "T_MES");mes_inicio.put("tamanhoColuna", 2);
		listaColunas.add(mes_inicio);
		DataMap parcelas = new DataMap();
		parcelas.put("nomeColuna", "PARCELAS");
		// Three positions for parcelas: 999 fits, while 1000 fails the size check.
		parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");parcelas.put("tamanhoColuna", 3);
		listaColunas.add(parcelas);
		DataMap valor_mensal = new DataMap();
		valor_mensal.put("nomeColuna", "VALOR_MENSAL");
		// For this decimal column the 10 is checked as significant digits after rounding to 2
		// decimal places, not as string length; see validarTamanhoCampos.
		valor_mensal.put("tipoColuna", "T_DECIMAL_MEDIO");valor_mensal.put("tamanhoColuna", 10);
		listaColunas.add(valor_mensal);
		DataMap lanc_deb = new DataMap();
		lanc_deb.put("nomeColuna", "LANC_DEB");
		lanc_deb.put("tipoColuna", "T_NUMERO");lanc_deb.put("tamanhoColuna", 10);
		listaColunas.add(lanc_deb);
		DataMap num_bolsa = new DataMap();
		num_bolsa.put("nomeColuna", "NUM_BOLSA");
		num_bolsa.put("tipoColuna", "T_NUMERO");num_bolsa.put("tamanhoColuna", 10);
		listaColunas.add(num_bolsa);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		// OBSERVACAO has no required check in validarNull; only its length, at most 500
		// characters, is validated.
		observacao.put("tipoColuna", "T_ALFA500");observacao.put("tamanhoColuna", 500);
		listaColunas.add(observacao);
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		// The ten FL_FIELD columns share one shape: optional text of up to 2000 characters, bound
		// with setString in every procedure call.
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		DataMap percentual_conc = new DataMap();
		percentual_conc.put("nomeColuna", "PERCENTUAL_CONC");
		// Checked as at most 14 significant digits after rounding to 6 decimal places.
		percentual_conc.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");percentual_conc.put("tamanhoColuna", 14);
		listaColunas.add(percentual_conc);
		// 22 entries: 10 numeric columns, observacao, ten FL_FIELD text columns and
		// percentual_conc, in procedure-parameter order.
		return listaColunas;
	}	
	
	/**
	 * Maps a message key to display text. When MensagemLyceum.get returns something other than the
	 * key itself, that catalog text wins. Otherwise the built-in Portuguese text of the matching
	 * branch is used. A null key throws NullPointerException at the first equals, but every caller
	 * in this class passes a literal or a concatenated key.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.id_contrato_periodo.nao.informado")) {
			// A result equal to the key is read as "no catalog entry". For example, if the catalog
			// has no entry for the key above, the method falls through to the fixed default text
			// on the next line.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			// Fallback used only when the catalog lookup came back as the key itself.
			return "Campo id_contrato_periodo não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.id_contrato_periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo id_contrato_periodo não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.id_contrato.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo id_contrato não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.id_contrato.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo id_contrato não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo ano não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo periodo não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo periodo não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.ano_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo ano_inicio não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.ano_inicio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo ano_inicio não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.mes_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo mes_inicio não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.mes_inicio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo mes_inicio não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.parcelas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo parcelas não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.parcelas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo parcelas não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.valor_mensal.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo valor_mensal não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.valor_mensal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo valor_mensal não permitido.";		 
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.precisao.campo.valor_mensal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Precisão do campo valor_mensal não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.lanc_deb.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo lanc_deb não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo lanc_deb não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.campo.num_bolsa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Campo num_bolsa não informado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.num_bolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo num_bolsa não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo observacao não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_01 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_02 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_03 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_04 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_05 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_06 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_07 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_08 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_09 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo fl_field_10 não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.percentual_conc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Tamanho do campo percentual_conc não permitido.";		 
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.precisao.campo.percentual_conc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Precisão do campo percentual_conc não permitido.";		 
		}	
		else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.contratofiesperiodo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "ContratoFiesPeriodo não cadastrado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.contratofiesperiodo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "ContratoFiesPeriodo já cadastrado.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.contratofiesperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Inserção não permitida: não existe LancDebito associado a ContratoFiesPeriodo.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.contratofiesperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Alteração não permitida: não existe LancDebito associado a ContratoFiesPeriodo.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.insercao.nao.permitida.nao.existe.contratofies.associado.a.contratofiesperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Inserção não permitida: não existe ContratoFies associado a ContratoFiesPeriodo.";
		} else if (chave.equals("lyceum.ly_contrato_fies_periodo.cadastro.alteracao.nao.permitida.nao.existe.contratofies.associado.a.contratofiesperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}			
			return "Alteração não permitida: não existe ContratoFies associado a ContratoFiesPeriodo.";
		}
		// Unknown keys come back unchanged. For example, a key built for an operation word not
		// listed above is returned as the raw key string.
		return chave;
	}

	/**
	 * Throws on the first required column that Validacoes.ehNullOuVazio reports as missing, so at
	 * most one message is produced per call. The flag controls only id_contrato_periodo. The other
	 * nine columns checked here are required in every case.
	 */
	protected void validarNull(Ly_contrato_fies_periodo entidade, boolean validaIdentity) {
		// validarCampos passes false on insertion, so an entity without id_contrato_periodo passes
		// here; removal and alteration pass true and require it.
		if (Validacoes.ehNullOuVazio(entidade.getId_contrato_periodo()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.id_contrato_periodo.nao.informado"));
		}
		// The check order (id_contrato, ano, periodo, ano_inicio, mes_inicio, parcelas,
		// valor_mensal, lanc_deb, num_bolsa) decides which message the user sees when several
		// columns are empty at once.
		if (Validacoes.ehNullOuVazio(entidade.getId_contrato())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.id_contrato.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.periodo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.ano_inicio.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getMes_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.mes_inicio.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getParcelas())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.parcelas.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor_mensal())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.valor_mensal.nao.informado"));
		}
		// lanc_deb is required here, which is why validarForeignKeyFkLyContratoDivida only meets a
		// null lanc_deb when it is called without this check first.
		if (Validacoes.ehNullOuVazio(entidade.getLanc_deb())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.lanc_deb.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNum_bolsa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.campo.num_bolsa.nao.informado"));
		}
	}

	/**
	 * Size limits per column, mirroring tamanhoColuna in getDefinicaoColunas. Null values are
	 * skipped, since validarNull is responsible for presence. Numeric columns are measured by the
	 * length of toString(), so a minus sign counts as a character: -999999999 has 10 characters
	 * and passes the 10 limit, while -9999999999 fails it.
	 */
	protected void validarTamanhoCampos(Ly_contrato_fies_periodo entidade) {
		if (entidade.getId_contrato_periodo() != null && entidade.getId_contrato_periodo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.id_contrato_periodo.nao.permitido"));
		}
		if (entidade.getId_contrato() != null && entidade.getId_contrato().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.id_contrato.nao.permitido"));
		}
		// With a limit of 4 characters, 9999 passes and 10000 fails; the same rule applies to
		// ano_inicio below.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Two characters: 12 passes, 100 fails, and -5 passes because it is only two characters
		// long.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getAno_inicio() != null && entidade.getAno_inicio().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.ano_inicio.nao.permitido"));
		}
		if (entidade.getMes_inicio() != null && entidade.getMes_inicio().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.mes_inicio.nao.permitido"));
		}
		if (entidade.getParcelas() != null && entidade.getParcelas().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.parcelas.nao.permitido"));
		}
		// The local variable number is reused for both decimal columns. Only the local copy is
		// rounded; the entity keeps its unrounded value.
		BigDecimal number = entidade.getValor_mensal();
        // Validacoes.ehNullOuVazio decides whether to skip, so an absent valor_mensal is left to
        // validarNull.
        if(!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded to 2 decimals with HALF_UP, then trailing zeros are stripped,
			// and precision counts the remaining significant digits. 12345678.905 becomes
			// 12345678.91 (precision 10, passes). 123456789.12 has precision 11 and fails. 1500.00
			// strips to 1.5E+3, whose precision is 2, so trailing zeros in the integer part do not
			// count.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				// The size key, not the precision key, is the one reported when this limit is
				// exceeded.
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.valor_mensal.nao.permitido"));
			}
		}
		if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		if (entidade.getNum_bolsa() != null && entidade.getNum_bolsa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.num_bolsa.nao.permitido"));
		}
		// String.length() counts UTF-16 code units, so text with characters outside the Basic
		// Multilingual Plane uses two units per such character toward the 500.
		if (entidade.getObservacao() != null && entidade.getObservacao().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.observacao.nao.permitido"));
		}
		// Each FL_FIELD column is checked independently against 2000 characters, and the first one
		// over the limit in numeric order is the one reported.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		// The same rounding-then-precision rule is applied with 6 decimal places and a limit of 14
		// digits.
		number = entidade.getPercentual_conc();
        if(!Validacoes.ehNullOuVazio(number)) {
			// 12.3456789 rounds to 12.345679 (precision 8). 12345678.123456 has precision 14 and
			// passes, while 123456789.123456 has 15 and fails.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 14) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.tamanho.campo.percentual_conc.nao.permitido"));
			}
		}
	}
		
	/**
	 * Chooses which entity to check from the operation. On insertion only the new entity is
	 * checked, on removal only the old one, and on alteration both. Any other OperacaoDAO value is
	 * not checked at all. Each helper throws on its first failure, so nothing after a failing call
	 * runs.
	 */
	@Override
	protected void validarCampos(
			Ly_contrato_fies_periodo entidadeVelha,
			Ly_contrato_fies_periodo entidadeNova,
			OperacaoDAO operacao) {
		// Insertion: the new entity is checked with the identity flag off, so a missing
		// id_contrato_periodo is accepted at this stage.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through the repository for removal and alteration. Insertion is not
	 * checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_contrato_fies_periodo entidadeVelha, Ly_contrato_fies_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The || short-circuits, so a null key throws "não cadastrado" without querying the
			// repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_contrato_fies_periodo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.contratofiesperiodo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPK() != null) {
			if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_fies_periodo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro.contratofiesperiodo.nao.cadastrado"));
			}			
		}
	}
	
	/**
	 * Verifies that lanc_deb refers to an existing LY_LANC_DEBITO row on insertion and alteration.
	 * Removal is not checked.
	 */
	protected void validarForeignKeyFkLyContratoDivida(Ly_contrato_fies_periodo entidadeVelha, Ly_contrato_fies_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null lanc_deb skips the lookup entirely.
			if (entidadeNova.getLanc_deb() == null) {
				return;
			} if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())) {
				return;
			}
			// SELECT DISTINCT 1 only tests for existence. The :lanc_deb placeholder must match the
			// map key on the next lines.
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation. When operacao's toString()
				// lowercases to "insercao" or "alteracao", the key hits the matching branch of
				// getErrorMessage. Any other word returns the raw key, because getErrorMessage
				// falls through.
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.lancdebito.associado.a.contratofiesperiodo"));
			}
		}
	}
	
	
	/**
	 * Same pattern as the lanc_deb check, here for id_contrato against LY_CONTRATO_FIES.
	 */
	protected void validarForeignKeyFkLyContratoFies(Ly_contrato_fies_periodo entidadeVelha, Ly_contrato_fies_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getId_contrato() == null) {
				return;
			} if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_contrato().equals(entidadeVelha.getId_contrato())) {
				return;
			}
			// The placeholder name id_contrato must stay equal to the params key.
			String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_FIES WHERE  LY_CONTRATO_FIES.ID_CONTRATO = :id_contrato ";			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_contrato", entidadeNova.getId_contrato());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// For example, an INSERCAO with an unknown id_contrato yields the "Inserção não
				// permitida: não existe ContratoFies..." text unless the catalog overrides it.
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies_periodo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.contratofies.associado.a.contratofiesperiodo"));
			}
		}
	}
	

	/**
	 * Runs the two reference checks in a fixed order.
	 */
	@Override
	protected void validarForeignKey(
			Ly_contrato_fies_periodo entidadeVelha,
			Ly_contrato_fies_periodo entidadeNova,
			OperacaoDAO operacao) {
		// lanc_deb is checked first, so when both references are missing the LancDebito message is
		// the one raised.
		validarForeignKeyFkLyContratoDivida(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyContratoFies(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_CONTRATO_FIES_PERIODO with every column as an IN/OUT parameter, then copies
	 * each returned value back into entidade. The procedure can therefore rewrite any column
	 * before the caller continues. Returns the procedure's slot-1 text, or null when the procedure
	 * is not present.
	 */
	@Override
	protected String executePrI(Ly_contrato_fies_periodo entidade) {
		// existeEP is consulted first, so when the procedure is absent no connection is used and
		// the result is null rather than "".
		if (!existeEP("a_APrI_LY_CONTRATO_FIES_PERIODO")) {
			return null;
		}
	    // The connection is obtained from the repository and is not closed here. The
	    // try-with-resources below closes only the statement.
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // Binding, registering and reading back must all use the same slot numbers, or the driver
        // will mismatch parameters at execute time.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The placeholder count must equal the 23 parameters bound below: slot 1 carries the
			// error text and slots 2 to 23 the table columns, in the same order as
			// getDefinicaoColunas. Adding a column means changing this string, the setters, the
			// registerOutParameter calls and the read-back together.
			// Slot 1 starts as SQL NULL and is read back after execute as the procedure's error
			// text. The initial "" in erro is always replaced once the call runs.
			stmt.setString(1, null);
			// Integer columns are sent as BigDecimal built from their primitive value. A null
			// column becomes SQL NULL through setBigDecimal(null), so the null check guards only
			// the unboxing.
			stmt.setBigDecimal(2, entidade.getId_contrato_periodo() != null?new java.math.BigDecimal(entidade.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_contrato() != null?new java.math.BigDecimal(entidade.getId_contrato().longValue()) : null);
			// ano, ano_inicio and parcelas go through shortValue(), periodo and mes_inicio through
			// byteValue(), and the id and reference columns through longValue(). These widths
			// match the getShort, getByte and getLong calls used when reading back.
			stmt.setBigDecimal(4, entidade.getAno() != null?new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null?new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAno_inicio() != null?new java.math.BigDecimal(entidade.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getMes_inicio() != null?new java.math.BigDecimal(entidade.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getParcelas() != null?new java.math.BigDecimal(entidade.getParcelas().shortValue()) : null);
			// The BigDecimal is passed exactly as stored. The rounding done in
			// validarTamanhoCampos applied to a local copy only, so 12345678.905 arrives here with
			// three decimals.
			stmt.setBigDecimal(9, entidade.getValor_mensal());
			stmt.setBigDecimal(10, entidade.getLanc_deb() != null?new java.math.BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidade.getNum_bolsa() != null?new java.math.BigDecimal(entidade.getNum_bolsa().longValue()) : null);
			// The text columns are bound directly from the entity, one slot each from 12 to 22.
			stmt.setString(12, entidade.getObservacao());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());
			stmt.setBigDecimal(23, entidade.getPercentual_conc());
			// Registering slots 2 to 23 as OUT makes each of them IN/OUT, which is what lets the
			// read-back below see values changed by the procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			// The two BigDecimal columns (slots 9 and 23) are registered as DECIMAL, and the
			// integer columns as NUMERIC.
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.DECIMAL);
			// Any driver or procedure error surfaces as SQLException and skips the read-back
			// entirely, leaving entidade unchanged.
			stmt.execute();
			// Slot 1 holds whatever error text the procedure set. It stays null when the procedure
			// leaves it untouched.
			erro = stmt.getString(1);
			// getString is tested first because JDBC getLong returns 0 for SQL NULL. A NULL id
			// therefore becomes null in the entity, not 0L.
			entidade.setId_contrato_periodo(stmt.getString(2) != null?stmt.getLong(2):null);
			entidade.setId_contrato(stmt.getString(3) != null?stmt.getLong(3):null);
			entidade.setAno(stmt.getString(4) != null?stmt.getShort(4):null);
			// getByte and getShort would also turn SQL NULL into 0, so the same getString guard is
			// applied to them.
			entidade.setPeriodo(stmt.getString(5) != null?stmt.getByte(5):null);
			entidade.setAno_inicio(stmt.getString(6) != null?stmt.getShort(6):null);
			entidade.setMes_inicio(stmt.getString(7) != null?stmt.getByte(7):null);
			entidade.setParcelas(stmt.getString(8) != null?stmt.getShort(8):null);
			// getBigDecimal already returns null for SQL NULL, so no guard is needed for the
			// decimal columns.
			entidade.setValor_mensal(stmt.getBigDecimal(9));
			entidade.setLanc_deb(stmt.getString(10) != null?stmt.getLong(10):null);
			entidade.setNum_bolsa(stmt.getString(11) != null?stmt.getLong(11):null);
			entidade.setObservacao(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setFl_field_06(stmt.getString(18));
			entidade.setFl_field_07(stmt.getString(19));
			entidade.setFl_field_08(stmt.getString(20));
			entidade.setFl_field_09(stmt.getString(21));
			entidade.setFl_field_10(stmt.getString(22));
			entidade.setPercentual_conc(stmt.getBigDecimal(23));
			
		} catch (SQLException e) {
			// Whatever the vendor error code is, the SQLException is rethrown as
			// TechneApplicationException carrying only e.getMessage(). Because this override
			// declares no checked exceptions, TechneApplicationException has to be unchecked.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// This value is "" only if no exception occurred and execute did not reach the assignment,
		// which cannot happen here. In practice it is the slot-1 text or null.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_CONTRATO_FIES_PERIODO with the same 23 slots as executePrI, but registers
	 * only slot 1 as OUT. The entity is therefore not modified by this call.
	 */
	@Override
    protected String executePoI(Ly_contrato_fies_periodo entidade) {
        if (!existeEP("a_APoI_LY_CONTRATO_FIES_PERIODO")) {
            return null;
        }
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // Same placeholder count and slot order as executePrI. Slot 1 is error text, and slots 2
        // to 23 are columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_periodo() != null?new java.math.BigDecimal(entidade.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_contrato() != null?new java.math.BigDecimal(entidade.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null?new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null?new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAno_inicio() != null?new java.math.BigDecimal(entidade.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getMes_inicio() != null?new java.math.BigDecimal(entidade.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getParcelas() != null?new java.math.BigDecimal(entidade.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getValor_mensal());
			stmt.setBigDecimal(10, entidade.getLanc_deb() != null?new java.math.BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidade.getNum_bolsa() != null?new java.math.BigDecimal(entidade.getNum_bolsa().longValue()) : null);
			stmt.setString(12, entidade.getObservacao());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());
			stmt.setBigDecimal(23, entidade.getPercentual_conc());
			// Only the error slot is registered, so changes the procedure makes to the other slots
			// are not visible to the caller.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The returned text comes from slot 1, and null is returned when existeEP reported the
		// procedure missing.
		return erro;
	}

	/**
	 * Note the parameter order: the new entity comes first in the signature, but the old entity is
	 * bound first in the call. Only entidadeNova can be changed by the procedure's outputs.
	 */
	@Override
    protected String executePrU(Ly_contrato_fies_periodo entidadeNova, Ly_contrato_fies_periodo entidadeVelha) {	
        if (!existeEP("a_APrU_LY_CONTRATO_FIES_PERIODO")) {
            return null;
        }
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // 45 placeholders: slot 1 for error text, slots 2 to 23 for the old row and slots 24 to 45
        // for the new row, each block in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// As in the other calls, slot 1 starts as SQL NULL and is read back as the procedure's
			// error text.
			stmt.setString(1, null);
			// Slots 2 to 23 carry entidadeVelha and are never registered as OUT, so they are
			// input-only and the old entity is not modified.
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_periodo() != null?new java.math.BigDecimal(entidadeVelha.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_contrato() != null?new java.math.BigDecimal(entidadeVelha.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null?new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null?new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getAno_inicio() != null?new java.math.BigDecimal(entidadeVelha.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getMes_inicio() != null?new java.math.BigDecimal(entidadeVelha.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getParcelas() != null?new java.math.BigDecimal(entidadeVelha.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getValor_mensal());
			stmt.setBigDecimal(10, entidadeVelha.getLanc_deb() != null?new java.math.BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getNum_bolsa() != null?new java.math.BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);
			stmt.setString(12, entidadeVelha.getObservacao());
			stmt.setString(13, entidadeVelha.getFl_field_01());
			stmt.setString(14, entidadeVelha.getFl_field_02());
			stmt.setString(15, entidadeVelha.getFl_field_03());
			stmt.setString(16, entidadeVelha.getFl_field_04());
			stmt.setString(17, entidadeVelha.getFl_field_05());
			stmt.setString(18, entidadeVelha.getFl_field_06());
			stmt.setString(19, entidadeVelha.getFl_field_07());
			stmt.setString(20, entidadeVelha.getFl_field_08());
			stmt.setString(21, entidadeVelha.getFl_field_09());
			stmt.setString(22, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(23, entidadeVelha.getPercentual_conc());
			// Slots 24 to 45 carry entidadeNova. Each of them is offset by 22 from its old-row
			// counterpart, so column k is at slot k+1 for the old row and k+23 for the new row.
			stmt.setBigDecimal(24, entidadeNova.getId_contrato_periodo() != null?new java.math.BigDecimal(entidadeNova.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getId_contrato() != null?new java.math.BigDecimal(entidadeNova.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getAno() != null?new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(27, entidadeNova.getPeriodo() != null?new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(28, entidadeNova.getAno_inicio() != null?new java.math.BigDecimal(entidadeNova.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(29, entidadeNova.getMes_inicio() != null?new java.math.BigDecimal(entidadeNova.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(30, entidadeNova.getParcelas() != null?new java.math.BigDecimal(entidadeNova.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(31, entidadeNova.getValor_mensal());
			stmt.setBigDecimal(32, entidadeNova.getLanc_deb() != null?new java.math.BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getNum_bolsa() != null?new java.math.BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);
			stmt.setString(34, entidadeNova.getObservacao());
			stmt.setString(35, entidadeNova.getFl_field_01());
			stmt.setString(36, entidadeNova.getFl_field_02());
			stmt.setString(37, entidadeNova.getFl_field_03());
			stmt.setString(38, entidadeNova.getFl_field_04());
			stmt.setString(39, entidadeNova.getFl_field_05());
			stmt.setString(40, entidadeNova.getFl_field_06());
			stmt.setString(41, entidadeNova.getFl_field_07());
			stmt.setString(42, entidadeNova.getFl_field_08());
			stmt.setString(43, entidadeNova.getFl_field_09());
			stmt.setString(44, entidadeNova.getFl_field_10());
			stmt.setBigDecimal(45, entidadeNova.getPercentual_conc());
			// Only slot 1 and the new-row block 24 to 45 are registered as OUT.
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Same type mapping as executePrI: NUMERIC for integer columns, DECIMAL for slots 31
			// and 45, and VARCHAR for text.
			stmt.registerOutParameter(24, Types.NUMERIC);
			stmt.registerOutParameter(25, Types.NUMERIC);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.NUMERIC);
			stmt.registerOutParameter(28, Types.NUMERIC);
			stmt.registerOutParameter(29, Types.NUMERIC);
			stmt.registerOutParameter(30, Types.NUMERIC);
			stmt.registerOutParameter(31, Types.DECIMAL);
			stmt.registerOutParameter(32, Types.NUMERIC);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.registerOutParameter(42, Types.VARCHAR);
			stmt.registerOutParameter(43, Types.VARCHAR);
			stmt.registerOutParameter(44, Types.VARCHAR);
			stmt.registerOutParameter(45, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// The new-row values are copied back into entidadeNova with the same getString null
			// guard, so SQL NULL becomes null rather than 0.
			entidadeNova.setId_contrato_periodo(stmt.getString(24) != null?stmt.getLong(24):null);
			entidadeNova.setId_contrato(stmt.getString(25) != null?stmt.getLong(25):null);
			entidadeNova.setAno(stmt.getString(26) != null?stmt.getShort(26):null);
			entidadeNova.setPeriodo(stmt.getString(27) != null?stmt.getByte(27):null);
			entidadeNova.setAno_inicio(stmt.getString(28) != null?stmt.getShort(28):null);
			entidadeNova.setMes_inicio(stmt.getString(29) != null?stmt.getByte(29):null);
			entidadeNova.setParcelas(stmt.getString(30) != null?stmt.getShort(30):null);
			entidadeNova.setValor_mensal(stmt.getBigDecimal(31));
			entidadeNova.setLanc_deb(stmt.getString(32) != null?stmt.getLong(32):null);
			entidadeNova.setNum_bolsa(stmt.getString(33) != null?stmt.getLong(33):null);
			entidadeNova.setObservacao(stmt.getString(34));
			entidadeNova.setFl_field_01(stmt.getString(35));
			entidadeNova.setFl_field_02(stmt.getString(36));
			entidadeNova.setFl_field_03(stmt.getString(37));
			entidadeNova.setFl_field_04(stmt.getString(38));
			entidadeNova.setFl_field_05(stmt.getString(39));
			entidadeNova.setFl_field_06(stmt.getString(40));
			entidadeNova.setFl_field_07(stmt.getString(41));
			entidadeNova.setFl_field_08(stmt.getString(42));
			entidadeNova.setFl_field_09(stmt.getString(43));
			entidadeNova.setFl_field_10(stmt.getString(44));
			entidadeNova.setPercentual_conc(stmt.getBigDecimal(45));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns slot-1 text. Any SQLException has already been rethrown, and in that case
		// entidadeNova keeps its pre-call values.
		return erro;
	}

	/**
	 * Calls a_APoU_LY_CONTRATO_FIES_PERIODO with the same 45-slot layout as executePrU: old row in
	 * 2 to 23, new row in 24 to 45. Only the error text is read back, so neither entity is
	 * changed.
	 */
	@Override
	protected String executePoU(Ly_contrato_fies_periodo entidadeNova, Ly_contrato_fies_periodo entidadeVelha) {	
        if (!existeEP("a_APoU_LY_CONTRATO_FIES_PERIODO")) {
            return null;
        }
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // The placeholder count must stay at 45 and match executePrU's layout.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_periodo() != null?new java.math.BigDecimal(entidadeVelha.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_contrato() != null?new java.math.BigDecimal(entidadeVelha.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null?new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null?new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getAno_inicio() != null?new java.math.BigDecimal(entidadeVelha.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getMes_inicio() != null?new java.math.BigDecimal(entidadeVelha.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getParcelas() != null?new java.math.BigDecimal(entidadeVelha.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getValor_mensal());
			stmt.setBigDecimal(10, entidadeVelha.getLanc_deb() != null?new java.math.BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getNum_bolsa() != null?new java.math.BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);
			stmt.setString(12, entidadeVelha.getObservacao());
			stmt.setString(13, entidadeVelha.getFl_field_01());
			stmt.setString(14, entidadeVelha.getFl_field_02());
			stmt.setString(15, entidadeVelha.getFl_field_03());
			stmt.setString(16, entidadeVelha.getFl_field_04());
			stmt.setString(17, entidadeVelha.getFl_field_05());
			stmt.setString(18, entidadeVelha.getFl_field_06());
			stmt.setString(19, entidadeVelha.getFl_field_07());
			stmt.setString(20, entidadeVelha.getFl_field_08());
			stmt.setString(21, entidadeVelha.getFl_field_09());
			stmt.setString(22, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(23, entidadeVelha.getPercentual_conc());
			stmt.setBigDecimal(24, entidadeNova.getId_contrato_periodo() != null?new java.math.BigDecimal(entidadeNova.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getId_contrato() != null?new java.math.BigDecimal(entidadeNova.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getAno() != null?new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(27, entidadeNova.getPeriodo() != null?new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(28, entidadeNova.getAno_inicio() != null?new java.math.BigDecimal(entidadeNova.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(29, entidadeNova.getMes_inicio() != null?new java.math.BigDecimal(entidadeNova.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(30, entidadeNova.getParcelas() != null?new java.math.BigDecimal(entidadeNova.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(31, entidadeNova.getValor_mensal());
			stmt.setBigDecimal(32, entidadeNova.getLanc_deb() != null?new java.math.BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getNum_bolsa() != null?new java.math.BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);
			stmt.setString(34, entidadeNova.getObservacao());
			stmt.setString(35, entidadeNova.getFl_field_01());
			stmt.setString(36, entidadeNova.getFl_field_02());
			stmt.setString(37, entidadeNova.getFl_field_03());
			stmt.setString(38, entidadeNova.getFl_field_04());
			stmt.setString(39, entidadeNova.getFl_field_05());
			stmt.setString(40, entidadeNova.getFl_field_06());
			stmt.setString(41, entidadeNova.getFl_field_07());
			stmt.setString(42, entidadeNova.getFl_field_08());
			stmt.setString(43, entidadeNova.getFl_field_09());
			stmt.setString(44, entidadeNova.getFl_field_10());
			stmt.setBigDecimal(45, entidadeNova.getPercentual_conc());
			// Only the error slot is registered as OUT, so all 44 column slots act as plain
			// inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The result is null when the procedure is absent. Otherwise it is the slot-1 text, which
		// may itself be null.
		return erro;
	}

	/**
	 * Calls a_APrD_LY_CONTRATO_FIES_PERIODO with the single-row 23-slot layout, with all column
	 * slots registered as IN/OUT. After the call, entidade holds whatever values the procedure
	 * returned.
	 */
	@Override
    protected String executePrD(Ly_contrato_fies_periodo entidade) {
        if (!existeEP("a_APrD_LY_CONTRATO_FIES_PERIODO")) {
            return null;
        }
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // The layout is identical to executePrI, so a column change has to be applied here as
        // well.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_periodo() != null?new java.math.BigDecimal(entidade.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_contrato() != null?new java.math.BigDecimal(entidade.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null?new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null?new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAno_inicio() != null?new java.math.BigDecimal(entidade.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getMes_inicio() != null?new java.math.BigDecimal(entidade.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getParcelas() != null?new java.math.BigDecimal(entidade.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getValor_mensal());
			stmt.setBigDecimal(10, entidade.getLanc_deb() != null?new java.math.BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidade.getNum_bolsa() != null?new java.math.BigDecimal(entidade.getNum_bolsa().longValue()) : null);
			stmt.setString(12, entidade.getObservacao());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());
			stmt.setBigDecimal(23, entidade.getPercentual_conc());
			// Registration mirrors executePrI slot for slot, and it must stay aligned with the
			// setters above and the getters below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Every column is overwritten from the procedure's outputs. A column the procedure
			// sets to NULL becomes null in entidade even if it had a value before the call.
			entidade.setId_contrato_periodo(stmt.getString(2) != null?stmt.getLong(2):null);
			entidade.setId_contrato(stmt.getString(3) != null?stmt.getLong(3):null);
			entidade.setAno(stmt.getString(4) != null?stmt.getShort(4):null);
			entidade.setPeriodo(stmt.getString(5) != null?stmt.getByte(5):null);
			entidade.setAno_inicio(stmt.getString(6) != null?stmt.getShort(6):null);
			entidade.setMes_inicio(stmt.getString(7) != null?stmt.getByte(7):null);
			entidade.setParcelas(stmt.getString(8) != null?stmt.getShort(8):null);
			entidade.setValor_mensal(stmt.getBigDecimal(9));
			entidade.setLanc_deb(stmt.getString(10) != null?stmt.getLong(10):null);
			entidade.setNum_bolsa(stmt.getString(11) != null?stmt.getLong(11):null);
			entidade.setObservacao(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setFl_field_06(stmt.getString(18));
			entidade.setFl_field_07(stmt.getString(19));
			entidade.setFl_field_08(stmt.getString(20));
			entidade.setFl_field_09(stmt.getString(21));
			entidade.setFl_field_10(stmt.getString(22));
			entidade.setPercentual_conc(stmt.getBigDecimal(23));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The result is slot-1 text, or null when existeEP found no procedure.
		return erro;
	}

	/**
	 * Calls a_APoD_LY_CONTRATO_FIES_PERIODO with the 23-slot single-row layout. Only slot 1 is
	 * read back, and entidade is left as it was.
	 */
	@Override
    protected String executePoD(Ly_contrato_fies_periodo entidade) {
        if (!existeEP("a_APoD_LY_CONTRATO_FIES_PERIODO")) {
            return null;
        }
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
        // Same placeholder count and order as the other single-row calls.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO_FIES_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_periodo() != null?new java.math.BigDecimal(entidade.getId_contrato_periodo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_contrato() != null?new java.math.BigDecimal(entidade.getId_contrato().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null?new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null?new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAno_inicio() != null?new java.math.BigDecimal(entidade.getAno_inicio().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getMes_inicio() != null?new java.math.BigDecimal(entidade.getMes_inicio().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getParcelas() != null?new java.math.BigDecimal(entidade.getParcelas().shortValue()) : null);
			stmt.setBigDecimal(9, entidade.getValor_mensal());
			stmt.setBigDecimal(10, entidade.getLanc_deb() != null?new java.math.BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(11, entidade.getNum_bolsa() != null?new java.math.BigDecimal(entidade.getNum_bolsa().longValue()) : null);
			stmt.setString(12, entidade.getObservacao());
			stmt.setString(13, entidade.getFl_field_01());
			stmt.setString(14, entidade.getFl_field_02());
			stmt.setString(15, entidade.getFl_field_03());
			stmt.setString(16, entidade.getFl_field_04());
			stmt.setString(17, entidade.getFl_field_05());
			stmt.setString(18, entidade.getFl_field_06());
			stmt.setString(19, entidade.getFl_field_07());
			stmt.setString(20, entidade.getFl_field_08());
			stmt.setString(21, entidade.getFl_field_09());
			stmt.setString(22, entidade.getFl_field_10());
			stmt.setBigDecimal(23, entidade.getPercentual_conc());
			// Registering only slot 1 means column values changed by the procedure are discarded.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Same return rule as the other hooks: null when the procedure does not exist, otherwise
		// the text found in slot 1.
		return erro;
	}

}
