/*
 * Validates and persists rows of the LY_COMPRA_OFERTA table on top of the generic ServicoDAO
 * machinery, supplying the table name, column metadata, error texts, field checks and
 * stored-procedure hooks. Field validation runs in two steps: validarNull rejects missing
 * mandatory values and validarTamanhoCampos rejects values larger than the sizes declared in
 * getDefinicaoColunas; both raise LyceumException with text resolved by getErrorMessage.
 * validarPrimaryKey and validarForeignKey then query the repository to confirm that the row, or
 * each referenced row in a related table, exists. The six execute hooks each call a stored
 * procedure of matching name when existeEP finds it, passing every column in the metadata order;
 * executePrI, executePrU and executePrD also copy returned values back into the VO, and every hook
 * returns the procedure's text from parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_compra_oferta;

/**
 * Every database access in this class goes through getRepositorio(), either as a lookup query or
 * as the Connection used for procedure calls. Each procedure hook first asks existeEP whether its
 * procedure is present. The class is abstract, so it is used through a concrete subclass.
 */
public abstract class ServicoCompraOfertaDAOBase extends ServicoDAO<Ly_compra_oferta> {

	
	  /**
	   * Physical table name; every stored procedure called below embeds the same name after its
	   * a_APr or a_APo prefix.
	   */
	  public String getTabela() {
		  return "LY_COMPRA_OFERTA";
	  }
	
	  /**
	   * Builds a fresh list on each call, with one DataMap per column holding the column name, a
	   * type tag and a size under the keys nomeColuna, tipoColuna and tamanhoColuna. The 29
	   * entries follow the same order as parameters 2 to 30 of the procedure calls below, and the
	   * sizes of the non-date columns are the limits validarTamanhoCampos enforces. When a column
	   * is added, moved or resized, this list, the size checks and every procedure parameter index
	   * must change together.
	   */
	  public List<DataMap> getDefinicaoColunas() {
	        List<DataMap> listaColunas = new ArrayList<DataMap>();
	
	        // Primary key column; validarNull demands it only when its pk flag is true, which is
	        // not the case on insertion.
	        DataMap id_compra_oferta = new DataMap();
	        id_compra_oferta.put("nomeColuna", "ID_COMPRA_OFERTA");
	        id_compra_oferta.put("tipoColuna", "T_NUMERO");
	        id_compra_oferta.put("tamanhoColuna", 10);
	        listaColunas.add(id_compra_oferta);
	
	
	        // Mandatory reference checked against LY_PROSPECTO_CAPTACAO by the foreign-key
	        // validation.
	        DataMap id_prospecto_captacao = new DataMap();
	        id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
	        id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
	        id_prospecto_captacao.put("tamanhoColuna", 10);
	        listaColunas.add(id_prospecto_captacao);
	
	
	        // ALUNO is the only text column among the references, so its size 20 is compared with
	        // the string length instead of with the digits of a number.
	        DataMap aluno = new DataMap();
	        aluno.put("nomeColuna", "ALUNO");
	        aluno.put("tipoColuna", "T_CODIGO");
	        aluno.put("tamanhoColuna", 20);
	        listaColunas.add(aluno);
	
	
	        // Mandatory reference checked against LY_OFERTA_CURSO; like the other T_NUMERO
	        // columns, its size 10 is measured as the length of the number's decimal string.
	        DataMap oferta_de_curso = new DataMap();
	        oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
	        oferta_de_curso.put("tipoColuna", "T_NUMERO");
	        oferta_de_curso.put("tamanhoColuna", 10);
	        listaColunas.add(oferta_de_curso);
	
	
	        // Optional reference: validarNull does not require it, and the foreign-key check runs
	        // only when it is set.
	        DataMap id_opcoes_oferta = new DataMap();
	        id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
	        id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
	        id_opcoes_oferta.put("tamanhoColuna", 10);
	        listaColunas.add(id_opcoes_oferta);
	
	
	        // The three date columns declare size 23, but validarTamanhoCampos never measures
	        // dates; DATA_INCLUSAO is the only one validarNull requires.
	        DataMap data_inclusao = new DataMap();
	        data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
	        data_inclusao.put("tipoColuna", "T_DATA");
	        data_inclusao.put("tamanhoColuna", 23);
	        listaColunas.add(data_inclusao);
	
	
	        // Optional date; both DATA_PAGAMENTO and DATA_EFETIVACAO travel to the procedures as
	        // TIMESTAMP and may be null.
	        DataMap data_pagamento = new DataMap();
	        data_pagamento.put("nomeColuna", "DATA_PAGAMENTO");
	        data_pagamento.put("tipoColuna", "T_DATA");
	        data_pagamento.put("tamanhoColuna", 23);
	        listaColunas.add(data_pagamento);
	
	
	        // Optional date, bound and read back as a TIMESTAMP in slot 9 of the single-VO
	        // procedures.
	        DataMap data_efetivacao = new DataMap();
	        data_efetivacao.put("nomeColuna", "DATA_EFETIVACAO");
	        data_efetivacao.put("tipoColuna", "T_DATA");
	        data_efetivacao.put("tamanhoColuna", 23);
	        listaColunas.add(data_efetivacao);
	
	
	        // First half of the composite voucher reference; the foreign-key check needs both
	        // ID_LOTE_VOUCHER and ID_VOUCHER before it queries LY_VOUCHER.
	        DataMap id_lote_voucher = new DataMap();
	        id_lote_voucher.put("nomeColuna", "ID_LOTE_VOUCHER");
	        id_lote_voucher.put("tipoColuna", "T_NUMERO");
	        id_lote_voucher.put("tamanhoColuna", 10);
	        listaColunas.add(id_lote_voucher);
	
	
	        // Second half of the voucher pair; on its own it is never looked up.
	        DataMap id_voucher = new DataMap();
	        id_voucher.put("nomeColuna", "ID_VOUCHER");
	        id_voucher.put("tipoColuna", "T_NUMERO");
	        id_voucher.put("tamanhoColuna", 10);
	        listaColunas.add(id_voucher);
	
	
	        // VALOR and DESCONTO use a decimal type whose size 10 is checked as BigDecimal
	        // precision after rounding to two decimals, not as string length.
	        DataMap valor = new DataMap();
	        valor.put("nomeColuna", "VALOR");
	        valor.put("tipoColuna", "T_DECIMAL_MEDIO");
	        valor.put("tamanhoColuna", 10);
	        listaColunas.add(valor);
	
	
	        // Same decimal rules as VALOR; both are bound with setBigDecimal and registered as
	        // DECIMAL in the procedure calls.
	        DataMap desconto = new DataMap();
	        desconto.put("nomeColuna", "DESCONTO");
	        desconto.put("tipoColuna", "T_DECIMAL_MEDIO");
	        desconto.put("tamanhoColuna", 10);
	        listaColunas.add(desconto);
	
	
	        // Whole number limited to 10 characters of decimal text, with no foreign-key check in
	        // this class.
	        DataMap num_pedido = new DataMap();
	        num_pedido.put("nomeColuna", "NUM_PEDIDO");
	        num_pedido.put("tipoColuna", "T_NUMERO");
	        num_pedido.put("tamanhoColuna", 10);
	        listaColunas.add(num_pedido);
	
	
	        // Same 10-character numeric limit as NUM_PEDIDO; optional, so a null value passes
	        // every check.
	        DataMap cobranca = new DataMap();
	        cobranca.put("nomeColuna", "COBRANCA");
	        cobranca.put("tipoColuna", "T_NUMERO");
	        cobranca.put("tamanhoColuna", 10);
	        listaColunas.add(cobranca);
	
	
	        // Same 10-character numeric limit; read back from procedures through getObject so a
	        // SQL NULL stays null.
	        DataMap boleto = new DataMap();
	        boleto.put("nomeColuna", "BOLETO");
	        boleto.put("tipoColuna", "T_NUMERO");
	        boleto.put("tamanhoColuna", 10);
	        listaColunas.add(boleto);
	
	
	        // Text columns from here on are limited by String.length(), that is the count of
	        // UTF-16 chars, to 50, 100 or 2000.
	        DataMap bandeira_cartao = new DataMap();
	        bandeira_cartao.put("nomeColuna", "BANDEIRA_CARTAO");
	        bandeira_cartao.put("tipoColuna", "T_ALFAMEDIUM");
	        bandeira_cartao.put("tamanhoColuna", 50);
	        listaColunas.add(bandeira_cartao);
	
	
	        // Text limited to 50 characters and passed unchanged to the procedures as VARCHAR.
	        DataMap numero_cartao = new DataMap();
	        numero_cartao.put("nomeColuna", "NUMERO_CARTAO");
	        numero_cartao.put("tipoColuna", "T_ALFAMEDIUM");
	        numero_cartao.put("tamanhoColuna", 50);
	        listaColunas.add(numero_cartao);
	
	
	        // The only text column with a limit of 100 characters.
	        DataMap forma_pagamento = new DataMap();
	        forma_pagamento.put("nomeColuna", "FORMA_PAGAMENTO");
	        forma_pagamento.put("tipoColuna", "T_ALFALARGE");
	        forma_pagamento.put("tamanhoColuna", 100);
	        listaColunas.add(forma_pagamento);
	
	
	        // NUMERO_PARCELAS is declared as text, not as a number, so the VO carries it as a
	        // String and the procedures bind it with setString.
	        DataMap numero_parcelas = new DataMap();
	        numero_parcelas.put("nomeColuna", "NUMERO_PARCELAS");
	        numero_parcelas.put("tipoColuna", "T_ALFAMEDIUM");
	        numero_parcelas.put("tamanhoColuna", 50);
	        listaColunas.add(numero_parcelas);
	
	
	        // Ten 2000-character text columns, each bound as one VARCHAR procedure parameter: 21
	        // to 30, or 50 to 59 for the new values of executePrU and executePoU.
	        DataMap fl_field_01 = new DataMap();
	        fl_field_01.put("nomeColuna", "FL_FIELD_01");
	        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_01.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_01);
	
	
	        DataMap fl_field_02 = new DataMap();
	        fl_field_02.put("nomeColuna", "FL_FIELD_02");
	        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_02.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_02);
	
	
	        DataMap fl_field_03 = new DataMap();
	        fl_field_03.put("nomeColuna", "FL_FIELD_03");
	        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_03.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_03);
	
	
	        DataMap fl_field_04 = new DataMap();
	        fl_field_04.put("nomeColuna", "FL_FIELD_04");
	        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_04.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_04);
	
	
	        DataMap fl_field_05 = new DataMap();
	        fl_field_05.put("nomeColuna", "FL_FIELD_05");
	        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_05.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_05);
	
	
	        DataMap fl_field_06 = new DataMap();
	        fl_field_06.put("nomeColuna", "FL_FIELD_06");
	        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_06.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_06);
	
	
	        DataMap fl_field_07 = new DataMap();
	        fl_field_07.put("nomeColuna", "FL_FIELD_07");
	        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_07.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_07);
	
	
	        DataMap fl_field_08 = new DataMap();
	        fl_field_08.put("nomeColuna", "FL_FIELD_08");
	        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_08.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_08);
	
	
	        DataMap fl_field_09 = new DataMap();
	        fl_field_09.put("nomeColuna", "FL_FIELD_09");
	        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_09.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_09);
	
	
	        DataMap fl_field_10 = new DataMap();
	        fl_field_10.put("nomeColuna", "FL_FIELD_10");
	        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
	        fl_field_10.put("tamanhoColuna", 2000);
	        listaColunas.add(fl_field_10);
	
		    
	    return listaColunas;
    }
	
	/**
	 * Resolves a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation; when the lookup returns the key unchanged, which the code treats as a missing
	 * entry, a built-in Portuguese default is returned instead. For example, with no catalogue
	 * entry for the aluno nao.informado key the result is "Campo aluno não informado.". Keys not
	 * listed here come back unchanged, so an unknown key becomes the exception text itself. chave
	 * must not be null, because every branch calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {

	    // CAMPOS
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.campo.id_compra_oferta.nao.informado")){
			// A matched key is looked up twice: once to detect a miss, recognised by the result
			// equalling the key, and again to return the translated text.
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Campo id_compra_oferta não informado.";
			}
			return MensagemLyceum.get(chave);
			
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_compra_oferta.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id_compra_oferta não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// Each column has up to two keys; columns that validarNull does not require have only the
		// size key, and DATA_INCLUSAO, which has no size check, has only the missing-value key.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.campo.id_prospecto_captacao.nao.informado")){
				if (chave.equals(MensagemLyceum.get(chave))){
					return "Campo id_prospecto_captacao não informado.";
				}
				return MensagemLyceum.get(chave);
				
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id_prospecto_captacao não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// ALUNO has both messages, matching its place in validarNull and its 20-character limit.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.campo.aluno.nao.informado")){
				if (chave.equals(MensagemLyceum.get(chave))){
					return "Campo aluno não informado.";
				}
				return MensagemLyceum.get(chave);
				
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.aluno.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo aluno não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// OFERTA_DE_CURSO is both mandatory and size-limited, so it also has both messages.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.campo.oferta_de_curso.nao.informado")){
				if (chave.equals(MensagemLyceum.get(chave))){
					return "Campo oferta_de_curso não informado.";
				}
				return MensagemLyceum.get(chave);
				
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo oferta_de_curso não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// ID_OPCOES_OFERTA is optional, so only its size message exists.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id_opcoes_oferta não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// Dates are not length-checked, so DATA_INCLUSAO has only the missing-value message.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.campo.data_inclusao.nao.informado")){
				if (chave.equals(MensagemLyceum.get(chave))){
					return "Campo data_inclusao não informado.";
				}
				return MensagemLyceum.get(chave);
				
		}	
		// The voucher pair has size messages only, one per half, since neither half is mandatory.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_lote_voucher.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id_lote_voucher não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// Raised when ID_VOUCHER has more than 10 characters of decimal text.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_voucher.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo id_voucher não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// VALOR and DESCONTO each have a tamanho key, the one validarTamanhoCampos raises, and a
		// precisao key with its own default text.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.valor.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo valor não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.precisao.campo.valor.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Precisão do campo valor não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// The DESCONTO pair mirrors the VALOR pair word for word apart from the column name.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.desconto.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo desconto não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}else if(chave.equals("lyceum.ly_compra_oferta.cadastro.precisao.campo.desconto.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Precisão do campo desconto não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// NUM_PEDIDO, COBRANCA and BOLETO have size messages only, since none of them is
		// mandatory.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.num_pedido.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo num_pedido não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.cobranca.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo cobranca não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.boleto.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo boleto não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.bandeira_cartao.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo bandeira_cartao não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// Text-column size keys follow the same pattern as the numeric ones; the limit itself
		// lives in validarTamanhoCampos, not in the message.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.numero_cartao.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo numero_cartao não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// Default text for FORMA_PAGAMENTO longer than 100 characters.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.forma_pagamento.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo forma_pagamento não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.numero_parcelas.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo numero_parcelas não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// The ten FL_FIELD keys differ only in the two-digit suffix, matching the column names in
		// getDefinicaoColunas.
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_01 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_02 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_03 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_04 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_05 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_06 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_07 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_08 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_09 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		if(chave.equals("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_10 não permitido.";
			}
			return MensagemLyceum.get(chave);
			
		}	
		// RN
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.compraoferta.nao.cadastrado")) {
			// Raised by validarPrimaryKey when the row to remove, or the new key of an alteration,
			// is not found.
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "CompraOferta não cadastrado.";
			}
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.compraoferta.ja.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "CompraOferta já cadastrado.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// The insercao and alteracao pairs below are the keys built by the foreign-key checks,
		// which splice operacao.toString().toLowerCase() into the key; they match only when that
		// text is insercao or alteracao, otherwise every branch misses and the raw key is
		// returned.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe Aluno associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe Aluno associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// OfertaCurso pair, built by the OFERTA_DE_CURSO reference check.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe OfertaCurso associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe OfertaCurso associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// OpcoesOferta pair, built by the ID_OPCOES_OFERTA reference check.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.insercao.nao.permitida.nao.existe.opcoesoferta.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe OpcoesOferta associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.alteracao.nao.permitida.nao.existe.opcoesoferta.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe OpcoesOferta associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// ProspectoCaptacao pair, built by the ID_PROSPECTO_CAPTACAO reference check.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.insercao.nao.permitida.nao.existe.prospectocaptacao.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe ProspectoCaptacao associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.alteracao.nao.permitida.nao.existe.prospectocaptacao.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe ProspectoCaptacao associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// Voucher pair, built by the composite ID_LOTE_VOUCHER and ID_VOUCHER check.
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.insercao.nao.permitida.nao.existe.voucher.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe Voucher associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		if (chave.equals("lyceum.ly_compra_oferta.cadastro.alteracao.nao.permitida.nao.existe.voucher.associado.a.compraoferta")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe Voucher associado a CompraOferta.";
			}
			return MensagemLyceum.get(chave);
		}
		
		// Fallback for any unlisted key: the key itself, untranslated.
		return chave;
	}
		
	/**
	 * Rejects the first missing mandatory field, in the order written, with a LyceumException;
	 * Validacoes.ehNullOuVazio decides what counts as missing. The pk flag affects only the
	 * primary-key test: validarCampos passes false on insertion, so a new row may arrive without
	 * ID_COMPRA_OFERTA, and true for removal and alteration. ID_PROSPECTO_CAPTACAO, ALUNO,
	 * OFERTA_DE_CURSO and DATA_INCLUSAO are required in every case.
	 */
	protected void validarNull(final Ly_compra_oferta vo, final boolean pk) {
		if (Validacoes.ehNullOuVazio(vo.getId_compra_oferta()) && pk) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.campo.id_compra_oferta.nao.informado"));
		}
		// Because the checks stop at the first failure, a VO missing both this field and ALUNO
		// reports only this one.
		if (Validacoes.ehNullOuVazio(vo.getId_prospecto_captacao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.campo.id_prospecto_captacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(vo.getAluno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(vo.getOferta_de_curso())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		// DATA_INCLUSAO is the only date that must be present; DATA_PAGAMENTO and DATA_EFETIVACAO
		// may be null.
		if (Validacoes.ehNullOuVazio(vo.getData_inclusao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.campo.data_inclusao.nao.informado"));
		}
	}
	
	/**
	 * Throws on the first field whose value exceeds the size in getDefinicaoColunas; null values
	 * are skipped, so optional fields pass when absent. Whole-number fields are measured by the
	 * length of their decimal string, so 12345678901 (11 characters) fails a limit of 10 while
	 * 1234567890 passes, and a minus sign counts as one character. Text fields are measured by
	 * String.length(). Dates are not checked.
	 */
	protected void validarTamanhoCampos(final Ly_compra_oferta vo) {
		if (vo.getId_compra_oferta() != null && vo.getId_compra_oferta().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_compra_oferta.nao.permitido"));
		}
		if (vo.getId_prospecto_captacao() != null && vo.getId_prospecto_captacao().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
		}
		// ALUNO is already a String, so its length is taken directly without toString.
		if (vo.getAluno() != null && vo.getAluno().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if (vo.getOferta_de_curso() != null && vo.getOferta_de_curso().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
		// Optional ID_OPCOES_OFERTA is still bounded when present.
		if (vo.getId_opcoes_oferta() != null && vo.getId_opcoes_oferta().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
		}

		if (vo.getId_lote_voucher() != null && vo.getId_lote_voucher().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_lote_voucher.nao.permitido"));
		}
		if (vo.getId_voucher() != null && vo.getId_voucher().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.id_voucher.nao.permitido"));
		}
		
		// VALOR and DESCONTO share this local variable. Each is rounded to two decimals with
		// HALF_UP, trailing zeros are stripped, and the remaining significant digits are compared
		// with 10. For example 123456789.12 keeps precision 11 and fails, while 123456789.999
		// rounds to 123456790.00, strips to 12345679 times ten with precision 8, and passes.
		BigDecimal number = vo.getValor();
		if(!Validacoes.ehNullOuVazio(number)){
			// Rounding applies only to this local copy; BigDecimal is immutable, so the VO keeps
			// its original value and scale.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 10){ 
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		
		// Reassigning number discards the VALOR result; the same rounding and precision test then
		// applies to DESCONTO.
		number = vo.getDesconto();
		if(!Validacoes.ehNullOuVazio(number)){
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 10){ 
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}
		
		// NUM_PEDIDO, COBRANCA and BOLETO return to the string-length rule used for the other
		// whole numbers.
		if (vo.getNum_pedido() != null && vo.getNum_pedido().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.num_pedido.nao.permitido"));
		}
		if (vo.getCobranca() != null && vo.getCobranca().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}
		if (vo.getBoleto() != null && vo.getBoleto().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.boleto.nao.permitido"));
		}
		// Text limits from here on are 50 for BANDEIRA_CARTAO, NUMERO_CARTAO and NUMERO_PARCELAS,
		// 100 for FORMA_PAGAMENTO and 2000 for each FL_FIELD.
		if (vo.getBandeira_cartao() != null && vo.getBandeira_cartao().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.bandeira_cartao.nao.permitido"));
		}
		if (vo.getNumero_cartao() != null && vo.getNumero_cartao().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.numero_cartao.nao.permitido"));
		}
		if (vo.getForma_pagamento() != null && vo.getForma_pagamento().length() > 100) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.forma_pagamento.nao.permitido"));
		}
		if (vo.getNumero_parcelas() != null && vo.getNumero_parcelas().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.numero_parcelas.nao.permitido"));
		}
		if (vo.getFl_field_01() != null && vo.getFl_field_01().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (vo.getFl_field_02() != null && vo.getFl_field_02().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (vo.getFl_field_03() != null && vo.getFl_field_03().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (vo.getFl_field_04() != null && vo.getFl_field_04().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (vo.getFl_field_05() != null && vo.getFl_field_05().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (vo.getFl_field_06() != null && vo.getFl_field_06().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (vo.getFl_field_07() != null && vo.getFl_field_07().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (vo.getFl_field_08() != null && vo.getFl_field_08().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (vo.getFl_field_09() != null && vo.getFl_field_09().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (vo.getFl_field_10() != null && vo.getFl_field_10().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Chooses which VO to validate from the operation: the new one on insertion, with the key
	 * optional; the current one on removal; and both on alteration, new first, with the key
	 * required. Each branch runs the null test before the size test, so a missing field is
	 * reported before an oversized one. Any other OperacaoDAO value leaves both VOs unchecked.
	 */
	@Override
	protected void validarCampos(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// false means a new row may still lack ID_COMPRA_OFERTA at this point.
			this.validarNull(novoVO, false);
			this.validarTamanhoCampos(novoVO);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates only the stored vo; novoVO is not consulted.
			this.validarNull(vo, true);
			this.validarTamanhoCampos(vo);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(novoVO, true);
			this.validarTamanhoCampos(novoVO);
			// The stored VO is checked too, so an alteration fails if the existing record itself
			// breaks these rules.
			this.validarNull(vo, true);
			this.validarTamanhoCampos(vo);
		}
	}
	
	/**
	 * Confirms through the repository that the affected row exists. Removal fails when the current
	 * VO has no key or the key is not found. Alteration looks up the new VO's key only when it is
	 * non-null, and the current VO's key is not looked up in that case. Insertion is not checked
	 * in this method.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key.
			if (vo.getPK() == null || !this.getRepositorio().existePK(vo.getPK(), Ly_compra_oferta.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.compraoferta.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.ALTERACAO) {
			if (novoVO.getPK() != null && !this.getRepositorio().existePK(novoVO.getPK(), Ly_compra_oferta.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro.compraoferta.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Ensures that the ALUNO of the new VO exists in LY_ALUNO before an insertion or alteration;
	 * removal does nothing here. A null value skips the check, as does an alteration that keeps
	 * the same value. If the stored value was null, equals returns false and the lookup runs. The
	 * value is bound as the named parameter aluno instead of being concatenated into the SQL text.
	 */
	protected void validarForeignKeyFkLyCompraOfertaAluno(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// Nothing to verify when the new VO leaves the reference empty; validarNull, not this
			// method, makes ALUNO mandatory.
			if(novoVO.getAluno() == null)
				return;
			
			// valor inalterado na alteracao dispensa a verificacao
			if(operacao == OperacaoDAO.ALTERACAO && novoVO.getAluno().equals(vo.getAluno()) )
				return;
						
			// SELECT DISTINCT 1 yields at most one row whatever the number of matches, so the
			// query only answers whether the value exists.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE ";
			query += " LY_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", novoVO.getAluno());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.aluno.associado.a.compraoferta"));
			}
		}
	}
	
	/**
	 * Same pattern as the ALUNO check, applied to OFERTA_DE_CURSO against LY_OFERTA_CURSO.
	 */
	protected void validarForeignKeyFkLyCompraOfertaOfertaDeCurso(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if(novoVO.getOferta_de_curso() == null)
				return;
			
			// An alteration keeping the same value, by equals, skips the lookup; a change from a
			// null stored value always runs it.
			if(operacao == OperacaoDAO.ALTERACAO && novoVO.getOferta_de_curso().equals(vo.getOferta_de_curso()) )
				return;
						
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE ";
			query += " LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", novoVO.getOferta_de_curso());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.ofertacurso.associado.a.compraoferta"));
			}
		}
	}
	
	/**
	 * Optional reference: the lookup in LY_OPCOES_OFERTA runs only when ID_OPCOES_OFERTA is set,
	 * since validarNull does not require it.
	 */
	protected void validarForeignKeyFkLyCompraOfertaOpcoesOferta(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if(novoVO.getId_opcoes_oferta() == null)
				return;
			
			if(operacao == OperacaoDAO.ALTERACAO && novoVO.getId_opcoes_oferta().equals(vo.getId_opcoes_oferta()) )
				return;
						
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA WHERE ";
			query += " LY_OPCOES_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_opcoes_oferta", novoVO.getId_opcoes_oferta());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.opcoesoferta.associado.a.compraoferta"));
			}
		}
	}
	
	/**
	 * ID_PROSPECTO_CAPTACAO is checked against LY_PROSPECTO_CAPTACAO the same way, with its own
	 * message pair.
	 */
	protected void validarForeignKeyFkLyCompraOfertaProspectoCaptacao(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if(novoVO.getId_prospecto_captacao() == null)
				return;
			
			if(operacao == OperacaoDAO.ALTERACAO && novoVO.getId_prospecto_captacao().equals(vo.getId_prospecto_captacao()) )
				return;
						
			String query = " SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE ";
			query += " LY_PROSPECTO_CAPTACAO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", novoVO.getId_prospecto_captacao());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.prospectocaptacao.associado.a.compraoferta"));
			}
		}
	}
	
	/**
	 * Validates the composite voucher reference: both ID_LOTE_VOUCHER and ID_VOUCHER must be set
	 * for the check to run, and the query requires one LY_VOUCHER row matching both values at
	 * once.
	 */
	protected void validarForeignKeyFkLyCompraOfertaVoucher(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// If either half is null the pair is not checked at all, so a lot id without a voucher
			// id, or the reverse, passes here.
			if(novoVO.getId_lote_voucher() == null)
				return;
			if(novoVO.getId_voucher() == null)
				return;

			// The skip on alteration needs both halves unchanged: keeping lot 7 but moving from
			// voucher 3 to voucher 4 still runs the query for the pair 7 and 4.
			if(operacao == OperacaoDAO.ALTERACAO && novoVO.getId_lote_voucher().equals(vo.getId_lote_voucher()) && novoVO.getId_voucher().equals(vo.getId_voucher()) )
				return;
						
			// The halves are joined with AND, so a voucher id that exists only under another lot
			// fails.
			String query = " SELECT DISTINCT 1 FROM LY_VOUCHER WHERE ";
			query += " LY_VOUCHER.ID_LOTE_VOUCHER = :id_lote_voucher ";
			query += " AND ";
			query += " LY_VOUCHER.ID_VOUCHER = :id_voucher ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_lote_voucher", novoVO.getId_lote_voucher());
			params.put("id_voucher", novoVO.getId_voucher());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_compra_oferta.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.voucher.associado.a.compraoferta"));
			}
		}
	}
	
	/**
	 * Runs the five reference checks in a fixed order: ALUNO, OFERTA_DE_CURSO, ID_OPCOES_OFERTA,
	 * ID_PROSPECTO_CAPTACAO, then the voucher pair. The first failure throws, so later references
	 * are not queried and only one message reaches the user.
	 */
	@Override
	protected void validarForeignKey(final Ly_compra_oferta vo, final Ly_compra_oferta novoVO, final OperacaoDAO operacao) {
		this.validarForeignKeyFkLyCompraOfertaAluno(vo, novoVO, operacao);
		this.validarForeignKeyFkLyCompraOfertaOfertaDeCurso(vo, novoVO, operacao);
		this.validarForeignKeyFkLyCompraOfertaOpcoesOferta(vo, novoVO, operacao);
		this.validarForeignKeyFkLyCompraOfertaProspectoCaptacao(vo, novoVO, operacao);
		this.validarForeignKeyFkLyCompraOfertaVoucher(vo, novoVO, operacao);
	}
	
	/**
	 * When existeEP does not report a_APrI_LY_COMPRA_OFERTA, returns null before any statement is
	 * prepared. Otherwise passes every column of vo in the column-list order as parameters 2 to
	 * 30, with parameter 1 reserved for the error text, registers all 30 as outputs, runs the
	 * procedure and copies every returned value back into vo, so values the procedure assigns, the
	 * key included, replace those in vo. The result is the text left in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_compra_oferta vo) {
		
		if (!existeEP("a_APrI_LY_COMPRA_OFERTA"))
			return null;
		
		// The connection comes from the repository and is not closed here; try-with-resources
		// releases only the CallableStatement, also when an exception is thrown.
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        // Parameter 1 is sent as NULL and registered below as a VARCHAR output, the slot where
	        // the procedure writes its error text.
	        stmt.setString(1, null);

	        // Whole-number columns are turned into a BigDecimal through longValue, and the same
	        // slot is registered as NUMERIC below; a null field is sent as SQL NULL.
	        stmt.setBigDecimal(2, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        // ALUNO is text and is bound directly; a null string becomes SQL NULL.
	        stmt.setString(4, vo.getAluno());


	        stmt.setBigDecimal(5, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        // Dates are rebuilt as java.sql.Timestamp from the same millisecond value so they can
	        // be passed to setTimestamp; null stays SQL NULL.
	        stmt.setTimestamp(7, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        // VALOR and DESCONTO are passed as the BigDecimal held in vo, at whatever scale it
	        // has; setBigDecimal with null sends SQL NULL.
	        stmt.setBigDecimal(12, vo.getValor());


	        stmt.setBigDecimal(13, vo.getDesconto());


	        stmt.setBigDecimal(14, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        // Parameters 17 to 30 are the text columns, in column-list order.
	        stmt.setString(17, vo.getBandeira_cartao());


	        stmt.setString(18, vo.getNumero_cartao());


	        stmt.setString(19, vo.getForma_pagamento());


	        stmt.setString(20, vo.getNumero_parcelas());


	        stmt.setString(21, vo.getFl_field_01());


	        stmt.setString(22, vo.getFl_field_02());


	        stmt.setString(23, vo.getFl_field_03());


	        stmt.setString(24, vo.getFl_field_04());


	        stmt.setString(25, vo.getFl_field_05());


	        stmt.setString(26, vo.getFl_field_06());


	        stmt.setString(27, vo.getFl_field_07());


	        stmt.setString(28, vo.getFl_field_08());


	        stmt.setString(29, vo.getFl_field_09());


	        stmt.setString(30, vo.getFl_field_10());

	        // Each slot is registered as an output after being set, making all 30 INOUT. The JDBC
	        // type follows the column type: VARCHAR for text and the error slot, NUMERIC for whole
	        // numbers, TIMESTAMP for dates and DECIMAL for VALOR and DESCONTO.
	        stmt.registerOutParameter(1, Types.VARCHAR);
	        stmt.registerOutParameter(2, Types.NUMERIC);
	        stmt.registerOutParameter(3, Types.NUMERIC);
	        stmt.registerOutParameter(4, Types.VARCHAR);
	        stmt.registerOutParameter(5, Types.NUMERIC);
	        stmt.registerOutParameter(6, Types.NUMERIC);
	        stmt.registerOutParameter(7, Types.TIMESTAMP);
	        stmt.registerOutParameter(8, Types.TIMESTAMP);
	        stmt.registerOutParameter(9, Types.TIMESTAMP);
	        stmt.registerOutParameter(10, Types.NUMERIC);
	        stmt.registerOutParameter(11, Types.NUMERIC);
	        stmt.registerOutParameter(12, Types.DECIMAL);
	        stmt.registerOutParameter(13, Types.DECIMAL);
	        stmt.registerOutParameter(14, Types.NUMERIC);
	        stmt.registerOutParameter(15, Types.NUMERIC);
	        stmt.registerOutParameter(16, Types.NUMERIC);
	        stmt.registerOutParameter(17, Types.VARCHAR);
	        stmt.registerOutParameter(18, Types.VARCHAR);
	        stmt.registerOutParameter(19, Types.VARCHAR);
	        stmt.registerOutParameter(20, Types.VARCHAR);
	        stmt.registerOutParameter(21, Types.VARCHAR);
	        stmt.registerOutParameter(22, Types.VARCHAR);
	        stmt.registerOutParameter(23, Types.VARCHAR);
	        stmt.registerOutParameter(24, Types.VARCHAR);
	        stmt.registerOutParameter(25, Types.VARCHAR);
	        stmt.registerOutParameter(26, Types.VARCHAR);
	        stmt.registerOutParameter(27, Types.VARCHAR);
	        stmt.registerOutParameter(28, Types.VARCHAR);
	        stmt.registerOutParameter(29, Types.VARCHAR);
	        stmt.registerOutParameter(30, Types.VARCHAR);

	        // A failure raised while executing surfaces as SQLException and goes to the catch
	        // below, leaving vo as it was.
	        stmt.execute();

	        // getString returns null when the procedure leaves parameter 1 as SQL NULL.
	        erro = stmt.getString(1);


	        // ID_COMPRA_OFERTA, ID_PROSPECTO_CAPTACAO and OFERTA_DE_CURSO are read with getLong
	        // alone, which yields 0 for SQL NULL, so these fields always come back as numbers.
	        vo.setId_compra_oferta(stmt.getLong(2));


	        vo.setId_prospecto_captacao(stmt.getLong(3));


	        vo.setAluno(stmt.getString(4));


	        vo.setOferta_de_curso(stmt.getLong(5));


	        // Optional numbers test getObject first because getLong returns 0 for SQL NULL; this
	        // keeps an absent value null in vo.
	        vo.setId_opcoes_oferta(stmt.getObject(6) == null ? null : stmt.getLong(6));


	        // getTimestamp returns a java.sql.Timestamp, a subclass of java.util.Date, or null for
	        // SQL NULL.
	        vo.setData_inclusao(stmt.getTimestamp(7));


	        vo.setData_pagamento(stmt.getTimestamp(8));


	        vo.setData_efetivacao(stmt.getTimestamp(9));


	        vo.setId_lote_voucher(stmt.getObject(10) == null ? null : stmt.getLong(10));


	        vo.setId_voucher(stmt.getObject(11) == null ? null : stmt.getLong(11));


	        // Decimal values come back at the scale the procedure returns, replacing the scale vo
	        // had.
	        vo.setValor(stmt.getBigDecimal(12));


	        vo.setDesconto(stmt.getBigDecimal(13));


	        vo.setNum_pedido(stmt.getObject(14) == null ? null : stmt.getLong(14));


	        vo.setCobranca(stmt.getObject(15) == null ? null : stmt.getLong(15));


	        vo.setBoleto(stmt.getObject(16) == null ? null : stmt.getLong(16));


	        // Text columns are copied back as returned, null included.
	        vo.setBandeira_cartao(stmt.getString(17));


	        vo.setNumero_cartao(stmt.getString(18));


	        vo.setForma_pagamento(stmt.getString(19));


	        vo.setNumero_parcelas(stmt.getString(20));


	        vo.setFl_field_01(stmt.getString(21));


	        vo.setFl_field_02(stmt.getString(22));


	        vo.setFl_field_03(stmt.getString(23));


	        vo.setFl_field_04(stmt.getString(24));


	        vo.setFl_field_05(stmt.getString(25));


	        vo.setFl_field_06(stmt.getString(26));


	        vo.setFl_field_07(stmt.getString(27));


	        vo.setFl_field_08(stmt.getString(28));


	        vo.setFl_field_09(stmt.getString(29));


	        vo.setFl_field_10(stmt.getString(30));

	    }catch(SQLException e) {
	        // Both paths rethrow as TechneApplicationException with the driver's message, so
	        // callers see one exception type for error codes above 50000 and for all others.
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    // Reached only after a successful execute, so erro holds what the procedure put in
	    // parameter 1.
	    return erro;
	}
	
	/**
	 * Calls a_APoI_LY_COMPRA_OFERTA with the same 30-parameter layout as executePrI but registers
	 * only parameter 1 as an output, so column values the procedure changes are never read and vo
	 * is left unchanged. Returns null when existeEP does not find the procedure, otherwise the
	 * text from parameter 1.
	 */
	@Override
	protected String executePoI(Ly_compra_oferta vo) {
		
		if (!existeEP("a_APoI_LY_COMPRA_OFERTA"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        // The error slot is the only output; parameters 2 to 30 are plain inputs bound exactly
	        // as in executePrI.
	        stmt.setString(1, null);

	        stmt.setBigDecimal(2, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(4, vo.getAluno());


	        stmt.setBigDecimal(5, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(7, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(12, vo.getValor());


	        stmt.setBigDecimal(13, vo.getDesconto());


	        stmt.setBigDecimal(14, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        stmt.setString(17, vo.getBandeira_cartao());


	        stmt.setString(18, vo.getNumero_cartao());


	        stmt.setString(19, vo.getForma_pagamento());


	        stmt.setString(20, vo.getNumero_parcelas());


	        stmt.setString(21, vo.getFl_field_01());


	        stmt.setString(22, vo.getFl_field_02());


	        stmt.setString(23, vo.getFl_field_03());


	        stmt.setString(24, vo.getFl_field_04());


	        stmt.setString(25, vo.getFl_field_05());


	        stmt.setString(26, vo.getFl_field_06());


	        stmt.setString(27, vo.getFl_field_07());


	        stmt.setString(28, vo.getFl_field_08());


	        stmt.setString(29, vo.getFl_field_09());


	        stmt.setString(30, vo.getFl_field_10());

	        // Registering only slot 1 is what keeps vo untouched by this call.
	        stmt.registerOutParameter(1, Types.VARCHAR);

	        stmt.execute();

	        erro = stmt.getString(1);

	    }catch(SQLException e) {
	        // SQLException is mapped to TechneApplicationException as in executePrI.
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    return erro;
	}
	
	/**
	 * Calls a_APrU_LY_COMPRA_OFERTA with 59 parameters: 1 is the error text, 2 to 30 carry
	 * vo_old's columns and 31 to 59 carry vo's columns in the same order, each new slot 29
	 * positions after its old one, so ALUNO is slot 4 and then 33. Only the error and the new
	 * slots are outputs; after execution every new value is copied back into vo, while vo_old is
	 * never written. Returns null when existeEP does not find the procedure.
	 */
	@Override
	protected String executePrU(Ly_compra_oferta vo, Ly_compra_oferta vo_old) {
		
		if (!existeEP("a_APrU_LY_COMPRA_OFERTA"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        stmt.setString(1, null);

	        // Old values come first; these 29 slots are input-only and nothing is read back from
	        // them.
	        stmt.setBigDecimal(2, vo_old.getId_compra_oferta() != null ? new BigDecimal(vo_old.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo_old.getId_prospecto_captacao() != null ? new BigDecimal(vo_old.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(4, vo_old.getAluno());


	        stmt.setBigDecimal(5, vo_old.getOferta_de_curso() != null ? new BigDecimal(vo_old.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo_old.getId_opcoes_oferta() != null ? new BigDecimal(vo_old.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(7, vo_old.getData_inclusao() != null ? new java.sql.Timestamp(vo_old.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo_old.getData_pagamento() != null ? new java.sql.Timestamp(vo_old.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo_old.getData_efetivacao() != null ? new java.sql.Timestamp(vo_old.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo_old.getId_lote_voucher() != null ? new BigDecimal(vo_old.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo_old.getId_voucher() != null ? new BigDecimal(vo_old.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(12, vo_old.getValor());


	        stmt.setBigDecimal(13, vo_old.getDesconto());


	        stmt.setBigDecimal(14, vo_old.getNum_pedido() != null ? new BigDecimal(vo_old.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo_old.getCobranca() != null ? new BigDecimal(vo_old.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo_old.getBoleto() != null ? new BigDecimal(vo_old.getBoleto().longValue()): null);


	        stmt.setString(17, vo_old.getBandeira_cartao());


	        stmt.setString(18, vo_old.getNumero_cartao());


	        stmt.setString(19, vo_old.getForma_pagamento());


	        stmt.setString(20, vo_old.getNumero_parcelas());


	        stmt.setString(21, vo_old.getFl_field_01());


	        stmt.setString(22, vo_old.getFl_field_02());


	        stmt.setString(23, vo_old.getFl_field_03());


	        stmt.setString(24, vo_old.getFl_field_04());


	        stmt.setString(25, vo_old.getFl_field_05());


	        stmt.setString(26, vo_old.getFl_field_06());


	        stmt.setString(27, vo_old.getFl_field_07());


	        stmt.setString(28, vo_old.getFl_field_08());


	        stmt.setString(29, vo_old.getFl_field_09());


	        stmt.setString(30, vo_old.getFl_field_10());


	        // New values start at 31; this offset of 29 must stay in step with the
	        // registerOutParameter and getter indexes below.
	        stmt.setBigDecimal(31, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(32, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(33, vo.getAluno());


	        stmt.setBigDecimal(34, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(35, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(36, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(37, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(38, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(39, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(40, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(41, vo.getValor());


	        stmt.setBigDecimal(42, vo.getDesconto());


	        stmt.setBigDecimal(43, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(44, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(45, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        stmt.setString(46, vo.getBandeira_cartao());


	        stmt.setString(47, vo.getNumero_cartao());


	        stmt.setString(48, vo.getForma_pagamento());


	        stmt.setString(49, vo.getNumero_parcelas());


	        stmt.setString(50, vo.getFl_field_01());


	        stmt.setString(51, vo.getFl_field_02());


	        stmt.setString(52, vo.getFl_field_03());


	        stmt.setString(53, vo.getFl_field_04());


	        stmt.setString(54, vo.getFl_field_05());


	        stmt.setString(55, vo.getFl_field_06());


	        stmt.setString(56, vo.getFl_field_07());


	        stmt.setString(57, vo.getFl_field_08());


	        stmt.setString(58, vo.getFl_field_09());


	        stmt.setString(59, vo.getFl_field_10());

	        // Slots 2 to 30 stay unregistered and are therefore input-only; 31 to 59 become INOUT
	        // with the same type mapping as executePrI.
	        stmt.registerOutParameter(1, Types.VARCHAR);
	        stmt.registerOutParameter(31, Types.NUMERIC);
	        stmt.registerOutParameter(32, Types.NUMERIC);
	        stmt.registerOutParameter(33, Types.VARCHAR);
	        stmt.registerOutParameter(34, Types.NUMERIC);
	        stmt.registerOutParameter(35, Types.NUMERIC);
	        stmt.registerOutParameter(36, Types.TIMESTAMP);
	        stmt.registerOutParameter(37, Types.TIMESTAMP);
	        stmt.registerOutParameter(38, Types.TIMESTAMP);
	        stmt.registerOutParameter(39, Types.NUMERIC);
	        stmt.registerOutParameter(40, Types.NUMERIC);
	        stmt.registerOutParameter(41, Types.DECIMAL);
	        stmt.registerOutParameter(42, Types.DECIMAL);
	        stmt.registerOutParameter(43, Types.NUMERIC);
	        stmt.registerOutParameter(44, Types.NUMERIC);
	        stmt.registerOutParameter(45, Types.NUMERIC);
	        stmt.registerOutParameter(46, Types.VARCHAR);
	        stmt.registerOutParameter(47, Types.VARCHAR);
	        stmt.registerOutParameter(48, Types.VARCHAR);
	        stmt.registerOutParameter(49, Types.VARCHAR);
	        stmt.registerOutParameter(50, Types.VARCHAR);
	        stmt.registerOutParameter(51, Types.VARCHAR);
	        stmt.registerOutParameter(52, Types.VARCHAR);
	        stmt.registerOutParameter(53, Types.VARCHAR);
	        stmt.registerOutParameter(54, Types.VARCHAR);
	        stmt.registerOutParameter(55, Types.VARCHAR);
	        stmt.registerOutParameter(56, Types.VARCHAR);
	        stmt.registerOutParameter(57, Types.VARCHAR);
	        stmt.registerOutParameter(58, Types.VARCHAR);
	        stmt.registerOutParameter(59, Types.VARCHAR);

	        stmt.execute();

	        erro = stmt.getString(1);


	        // Reads mirror executePrI shifted by 29: key columns through getLong alone, optional
	        // numbers through getObject so that NULL stays null.
	        vo.setId_compra_oferta(stmt.getLong(31));


	        vo.setId_prospecto_captacao(stmt.getLong(32));


	        vo.setAluno(stmt.getString(33));


	        vo.setOferta_de_curso(stmt.getLong(34));


	        vo.setId_opcoes_oferta(stmt.getObject(35) == null ? null : stmt.getLong(35));


	        vo.setData_inclusao(stmt.getTimestamp(36));


	        vo.setData_pagamento(stmt.getTimestamp(37));


	        vo.setData_efetivacao(stmt.getTimestamp(38));


	        vo.setId_lote_voucher(stmt.getObject(39) == null ? null : stmt.getLong(39));


	        vo.setId_voucher(stmt.getObject(40) == null ? null : stmt.getLong(40));


	        vo.setValor(stmt.getBigDecimal(41));


	        vo.setDesconto(stmt.getBigDecimal(42));


	        vo.setNum_pedido(stmt.getObject(43) == null ? null : stmt.getLong(43));


	        vo.setCobranca(stmt.getObject(44) == null ? null : stmt.getLong(44));


	        vo.setBoleto(stmt.getObject(45) == null ? null : stmt.getLong(45));


	        vo.setBandeira_cartao(stmt.getString(46));


	        vo.setNumero_cartao(stmt.getString(47));


	        vo.setForma_pagamento(stmt.getString(48));


	        vo.setNumero_parcelas(stmt.getString(49));


	        vo.setFl_field_01(stmt.getString(50));


	        vo.setFl_field_02(stmt.getString(51));


	        vo.setFl_field_03(stmt.getString(52));


	        vo.setFl_field_04(stmt.getString(53));


	        vo.setFl_field_05(stmt.getString(54));


	        vo.setFl_field_06(stmt.getString(55));


	        vo.setFl_field_07(stmt.getString(56));


	        vo.setFl_field_08(stmt.getString(57));


	        vo.setFl_field_09(stmt.getString(58));


	        vo.setFl_field_10(stmt.getString(59));

	    }catch(SQLException e) {
	        // SQLException is mapped to TechneApplicationException as in the other hooks.
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    return erro;
	}

	/**
	 * Calls a_APoU_LY_COMPRA_OFERTA with the same 59-slot old and new layout as executePrU but
	 * reads back only parameter 1, leaving both vo and vo_old as they were. Returns null when
	 * existeEP does not find the procedure, otherwise the text from parameter 1.
	 */
	@Override
	protected String executePoU(Ly_compra_oferta vo, Ly_compra_oferta vo_old) {
		
		if (!existeEP("a_APoU_LY_COMPRA_OFERTA"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        // Slot 1 carries the error text; all column slots below are inputs.
	        stmt.setString(1, null);

	        stmt.setBigDecimal(2, vo_old.getId_compra_oferta() != null ? new BigDecimal(vo_old.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo_old.getId_prospecto_captacao() != null ? new BigDecimal(vo_old.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(4, vo_old.getAluno());


	        stmt.setBigDecimal(5, vo_old.getOferta_de_curso() != null ? new BigDecimal(vo_old.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo_old.getId_opcoes_oferta() != null ? new BigDecimal(vo_old.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(7, vo_old.getData_inclusao() != null ? new java.sql.Timestamp(vo_old.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo_old.getData_pagamento() != null ? new java.sql.Timestamp(vo_old.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo_old.getData_efetivacao() != null ? new java.sql.Timestamp(vo_old.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo_old.getId_lote_voucher() != null ? new BigDecimal(vo_old.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo_old.getId_voucher() != null ? new BigDecimal(vo_old.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(12, vo_old.getValor());


	        stmt.setBigDecimal(13, vo_old.getDesconto());


	        stmt.setBigDecimal(14, vo_old.getNum_pedido() != null ? new BigDecimal(vo_old.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo_old.getCobranca() != null ? new BigDecimal(vo_old.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo_old.getBoleto() != null ? new BigDecimal(vo_old.getBoleto().longValue()): null);


	        stmt.setString(17, vo_old.getBandeira_cartao());


	        stmt.setString(18, vo_old.getNumero_cartao());


	        stmt.setString(19, vo_old.getForma_pagamento());


	        stmt.setString(20, vo_old.getNumero_parcelas());


	        stmt.setString(21, vo_old.getFl_field_01());


	        stmt.setString(22, vo_old.getFl_field_02());


	        stmt.setString(23, vo_old.getFl_field_03());


	        stmt.setString(24, vo_old.getFl_field_04());


	        stmt.setString(25, vo_old.getFl_field_05());


	        stmt.setString(26, vo_old.getFl_field_06());


	        stmt.setString(27, vo_old.getFl_field_07());


	        stmt.setString(28, vo_old.getFl_field_08());


	        stmt.setString(29, vo_old.getFl_field_09());


	        stmt.setString(30, vo_old.getFl_field_10());


	        // The new block begins at 31, matching the executePrU layout slot for slot.
	        stmt.setBigDecimal(31, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(32, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(33, vo.getAluno());


	        stmt.setBigDecimal(34, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(35, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(36, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(37, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(38, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(39, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(40, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(41, vo.getValor());


	        stmt.setBigDecimal(42, vo.getDesconto());


	        stmt.setBigDecimal(43, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(44, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(45, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        stmt.setString(46, vo.getBandeira_cartao());


	        stmt.setString(47, vo.getNumero_cartao());


	        stmt.setString(48, vo.getForma_pagamento());


	        stmt.setString(49, vo.getNumero_parcelas());


	        stmt.setString(50, vo.getFl_field_01());


	        stmt.setString(51, vo.getFl_field_02());


	        stmt.setString(52, vo.getFl_field_03());


	        stmt.setString(53, vo.getFl_field_04());


	        stmt.setString(54, vo.getFl_field_05());


	        stmt.setString(55, vo.getFl_field_06());


	        stmt.setString(56, vo.getFl_field_07());


	        stmt.setString(57, vo.getFl_field_08());


	        stmt.setString(58, vo.getFl_field_09());


	        stmt.setString(59, vo.getFl_field_10());

	        // Only slot 1 is registered, so any change the procedure makes to the new values is
	        // discarded.
	        stmt.registerOutParameter(1, Types.VARCHAR);

	        stmt.execute();

	        erro = stmt.getString(1);

	    }catch(SQLException e) {
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    return erro;
	}
	
	/**
	 * Calls a_APrD_LY_COMPRA_OFERTA with one VO in the 30-slot layout of executePrI, registers all
	 * slots as outputs and copies the returned column values back into vo. Returns null when
	 * existeEP does not find the procedure, otherwise the text from parameter 1.
	 */
	@Override
	protected String executePrD(Ly_compra_oferta vo) {
		
		if (!existeEP("a_APrD_LY_COMPRA_OFERTA"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        // Slot 1 starts as NULL; the procedure's message, if any, replaces it.
	        stmt.setString(1, null);

	        stmt.setBigDecimal(2, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(4, vo.getAluno());


	        stmt.setBigDecimal(5, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(7, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(12, vo.getValor());


	        stmt.setBigDecimal(13, vo.getDesconto());


	        stmt.setBigDecimal(14, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        stmt.setString(17, vo.getBandeira_cartao());


	        stmt.setString(18, vo.getNumero_cartao());


	        stmt.setString(19, vo.getForma_pagamento());


	        stmt.setString(20, vo.getNumero_parcelas());


	        stmt.setString(21, vo.getFl_field_01());


	        stmt.setString(22, vo.getFl_field_02());


	        stmt.setString(23, vo.getFl_field_03());


	        stmt.setString(24, vo.getFl_field_04());


	        stmt.setString(25, vo.getFl_field_05());


	        stmt.setString(26, vo.getFl_field_06());


	        stmt.setString(27, vo.getFl_field_07());


	        stmt.setString(28, vo.getFl_field_08());


	        stmt.setString(29, vo.getFl_field_09());


	        stmt.setString(30, vo.getFl_field_10());

	        // All 30 slots are INOUT here, as in executePrI, so each getter below must use the
	        // same index as its setter.
	        stmt.registerOutParameter(1, Types.VARCHAR);
	        stmt.registerOutParameter(2, Types.NUMERIC);
	        stmt.registerOutParameter(3, Types.NUMERIC);
	        stmt.registerOutParameter(4, Types.VARCHAR);
	        stmt.registerOutParameter(5, Types.NUMERIC);
	        stmt.registerOutParameter(6, Types.NUMERIC);
	        stmt.registerOutParameter(7, Types.TIMESTAMP);
	        stmt.registerOutParameter(8, Types.TIMESTAMP);
	        stmt.registerOutParameter(9, Types.TIMESTAMP);
	        stmt.registerOutParameter(10, Types.NUMERIC);
	        stmt.registerOutParameter(11, Types.NUMERIC);
	        stmt.registerOutParameter(12, Types.DECIMAL);
	        stmt.registerOutParameter(13, Types.DECIMAL);
	        stmt.registerOutParameter(14, Types.NUMERIC);
	        stmt.registerOutParameter(15, Types.NUMERIC);
	        stmt.registerOutParameter(16, Types.NUMERIC);
	        stmt.registerOutParameter(17, Types.VARCHAR);
	        stmt.registerOutParameter(18, Types.VARCHAR);
	        stmt.registerOutParameter(19, Types.VARCHAR);
	        stmt.registerOutParameter(20, Types.VARCHAR);
	        stmt.registerOutParameter(21, Types.VARCHAR);
	        stmt.registerOutParameter(22, Types.VARCHAR);
	        stmt.registerOutParameter(23, Types.VARCHAR);
	        stmt.registerOutParameter(24, Types.VARCHAR);
	        stmt.registerOutParameter(25, Types.VARCHAR);
	        stmt.registerOutParameter(26, Types.VARCHAR);
	        stmt.registerOutParameter(27, Types.VARCHAR);
	        stmt.registerOutParameter(28, Types.VARCHAR);
	        stmt.registerOutParameter(29, Types.VARCHAR);
	        stmt.registerOutParameter(30, Types.VARCHAR);

	        stmt.execute();

	        erro = stmt.getString(1);


	        // Returned values overwrite vo, key columns through getLong, which gives 0 for SQL
	        // NULL, and optional numbers through getObject.
	        vo.setId_compra_oferta(stmt.getLong(2));


	        vo.setId_prospecto_captacao(stmt.getLong(3));


	        vo.setAluno(stmt.getString(4));


	        vo.setOferta_de_curso(stmt.getLong(5));


	        vo.setId_opcoes_oferta(stmt.getObject(6) == null ? null : stmt.getLong(6));


	        vo.setData_inclusao(stmt.getTimestamp(7));


	        vo.setData_pagamento(stmt.getTimestamp(8));


	        vo.setData_efetivacao(stmt.getTimestamp(9));


	        vo.setId_lote_voucher(stmt.getObject(10) == null ? null : stmt.getLong(10));


	        vo.setId_voucher(stmt.getObject(11) == null ? null : stmt.getLong(11));


	        vo.setValor(stmt.getBigDecimal(12));


	        vo.setDesconto(stmt.getBigDecimal(13));


	        vo.setNum_pedido(stmt.getObject(14) == null ? null : stmt.getLong(14));


	        vo.setCobranca(stmt.getObject(15) == null ? null : stmt.getLong(15));


	        vo.setBoleto(stmt.getObject(16) == null ? null : stmt.getLong(16));


	        vo.setBandeira_cartao(stmt.getString(17));


	        vo.setNumero_cartao(stmt.getString(18));


	        vo.setForma_pagamento(stmt.getString(19));


	        vo.setNumero_parcelas(stmt.getString(20));


	        vo.setFl_field_01(stmt.getString(21));


	        vo.setFl_field_02(stmt.getString(22));


	        vo.setFl_field_03(stmt.getString(23));


	        vo.setFl_field_04(stmt.getString(24));


	        vo.setFl_field_05(stmt.getString(25));


	        vo.setFl_field_06(stmt.getString(26));


	        vo.setFl_field_07(stmt.getString(27));


	        vo.setFl_field_08(stmt.getString(28));


	        vo.setFl_field_09(stmt.getString(29));


	        vo.setFl_field_10(stmt.getString(30));

	    }catch(SQLException e) {
	        // SQLException is mapped to TechneApplicationException as in the other hooks.
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    return erro;
	}
	
	/**
	 * Calls a_APoD_LY_COMPRA_OFERTA with the 30-slot layout and reads back only parameter 1, so vo
	 * keeps its values. Returns null when existeEP does not find the procedure.
	 */
	@Override
	protected String executePoD(Ly_compra_oferta vo) {
		
		if (!existeEP("a_APoD_LY_COMPRA_OFERTA"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COMPRA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

	        // Slot 1 is the only output; the column slots below are bound exactly as in
	        // executePrD.
	        stmt.setString(1, null);

	        stmt.setBigDecimal(2, vo.getId_compra_oferta() != null ? new BigDecimal(vo.getId_compra_oferta().longValue()): null);


	        stmt.setBigDecimal(3, vo.getId_prospecto_captacao() != null ? new BigDecimal(vo.getId_prospecto_captacao().longValue()): null);


	        stmt.setString(4, vo.getAluno());


	        stmt.setBigDecimal(5, vo.getOferta_de_curso() != null ? new BigDecimal(vo.getOferta_de_curso().longValue()): null);


	        stmt.setBigDecimal(6, vo.getId_opcoes_oferta() != null ? new BigDecimal(vo.getId_opcoes_oferta().longValue()): null);


	        stmt.setTimestamp(7, vo.getData_inclusao() != null ? new java.sql.Timestamp(vo.getData_inclusao().getTime()): null);


	        stmt.setTimestamp(8, vo.getData_pagamento() != null ? new java.sql.Timestamp(vo.getData_pagamento().getTime()): null);


	        stmt.setTimestamp(9, vo.getData_efetivacao() != null ? new java.sql.Timestamp(vo.getData_efetivacao().getTime()): null);


	        stmt.setBigDecimal(10, vo.getId_lote_voucher() != null ? new BigDecimal(vo.getId_lote_voucher().longValue()): null);


	        stmt.setBigDecimal(11, vo.getId_voucher() != null ? new BigDecimal(vo.getId_voucher().longValue()): null);


	        stmt.setBigDecimal(12, vo.getValor());


	        stmt.setBigDecimal(13, vo.getDesconto());


	        stmt.setBigDecimal(14, vo.getNum_pedido() != null ? new BigDecimal(vo.getNum_pedido().longValue()): null);


	        stmt.setBigDecimal(15, vo.getCobranca() != null ? new BigDecimal(vo.getCobranca().longValue()): null);


	        stmt.setBigDecimal(16, vo.getBoleto() != null ? new BigDecimal(vo.getBoleto().longValue()): null);


	        stmt.setString(17, vo.getBandeira_cartao());


	        stmt.setString(18, vo.getNumero_cartao());


	        stmt.setString(19, vo.getForma_pagamento());


	        stmt.setString(20, vo.getNumero_parcelas());


	        stmt.setString(21, vo.getFl_field_01());


	        stmt.setString(22, vo.getFl_field_02());


	        stmt.setString(23, vo.getFl_field_03());


	        stmt.setString(24, vo.getFl_field_04());


	        stmt.setString(25, vo.getFl_field_05());


	        stmt.setString(26, vo.getFl_field_06());


	        stmt.setString(27, vo.getFl_field_07());


	        stmt.setString(28, vo.getFl_field_08());


	        stmt.setString(29, vo.getFl_field_09());


	        stmt.setString(30, vo.getFl_field_10());

	        // Only the error slot is an output; nothing else is read after execution.
	        stmt.registerOutParameter(1, Types.VARCHAR);

	        stmt.execute();

	        erro = stmt.getString(1);

	    }catch(SQLException e) {
	        if(e.getErrorCode() > 50000 )
	            throw new TechneApplicationException(e.getMessage());

	        throw new TechneApplicationException(e.getMessage());
	    }
	    // Returns the procedure's text; a SQL NULL in parameter 1 comes back as null.
	    return erro;
	}
	
}
