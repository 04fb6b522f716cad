/*
 * Provides the abstract data-access base for Ly_fl_aluno rows in table LY_FL_ALUNO. Each row has
 * an ALUNO code of up to 20 characters and forty text columns, FL_FIELD_01 to FL_FIELD_40, of up
 * to 2000 each. The overridden ServicoDAO hooks check a row before it is written: ALUNO is
 * present, lengths fit, the key exists, and ALUNO exists in LY_ALUNO. Failed checks throw
 * LyceumException with text from getErrorMessage, which prefers the MensagemLyceum catalog over
 * built-in defaults. Six execute methods call optional stored procedures positionally with every
 * column as a string, return the text left in parameter 1, and in three cases copy returned values
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;

/**
 * Classe de serviço que implementa a interface de CRUD para a entidade 
 * <code>Ly_fl_aluno</code>.
 */
public abstract class ServicoFlAlunoDAOBase extends ServicoDAO<Ly_fl_aluno>
{	
	/**
	 * Returns the fixed physical table name. The stored procedure names in the execute methods
	 * carry the same suffix as separate string literals, so a rename must touch both places.
	 */
	public String getTabela()
	{
		return "LY_FL_ALUNO";
	}
	
	/**
	 * Builds the column metadata from scratch on every call: 41 DataMap entries, each with the
	 * keys nomeColuna, tipoColuna and tamanhoColuna. New list and map objects are created each
	 * time, so a caller that edits the result does not change what later calls return.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// Entry order is part of the layout: index 0 is ALUNO and index n is FL_FIELD_n for n from
		// 1 to 40. The procedure calls bind columns in this same order, so the column at list
		// index i goes to call parameter i + 2, because parameter 1 is the error slot.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		// ALUNO is the only column validarNull requires and the one
		// validarForeignKeyFkFlAlunoAluno looks up in LY_ALUNO.
		aluno.put("nomeColuna", "ALUNO");
		// tipoColuna holds a type name string for whatever reads this metadata. The procedure
		// calls in this class do not consult it and bind every column as a string, this one
		// included.
		aluno.put("tipoColuna", "T_CODIGO");
		// The 20 here and the 20 in validarTamanhoCampos are independent literals. Changing the
		// column size means changing both, or a 21-character code could pass one check and fail
		// the other.
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		// FL_FIELD_01 sits at list index 1. It binds to parameter 3 in the single-entity procedure
		// calls, and to parameters 3 (old) and 44 (new) in the update calls.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		// T_ALFAEXTRALARGE is the type name shared by all forty FL_FIELD columns; only ALUNO uses
		// T_CODIGO.
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		// Each FL_FIELD column declares 2000, mirroring the 2000 limit in validarTamanhoCampos: a
		// 2000-character value passes and a 2001-character value is rejected.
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

		// FL_FIELD_05 is at index 5: parameter 7 in single-entity calls, 7 (old) and 48 (new) in
		// update calls.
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

		// FL_FIELD_10 is at index 10: parameter 12 in single-entity calls, 12 (old) and 53 (new)
		// in update calls.
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		DataMap fl_field_11 = new DataMap();
		fl_field_11.put("nomeColuna", "FL_FIELD_11");
		fl_field_11.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_11.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_11);

		DataMap fl_field_12 = new DataMap();
		fl_field_12.put("nomeColuna", "FL_FIELD_12");
		fl_field_12.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_12.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_12);

		DataMap fl_field_13 = new DataMap();
		fl_field_13.put("nomeColuna", "FL_FIELD_13");
		fl_field_13.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_13.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_13);

		DataMap fl_field_14 = new DataMap();
		fl_field_14.put("nomeColuna", "FL_FIELD_14");
		fl_field_14.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_14.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_14);

		// FL_FIELD_15 is at index 15: parameter 17 in single-entity calls, 17 and 58 in update
		// calls.
		DataMap fl_field_15 = new DataMap();
		fl_field_15.put("nomeColuna", "FL_FIELD_15");
		fl_field_15.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_15.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_15);

		DataMap fl_field_16 = new DataMap();
		fl_field_16.put("nomeColuna", "FL_FIELD_16");
		fl_field_16.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_16.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_16);

		DataMap fl_field_17 = new DataMap();
		fl_field_17.put("nomeColuna", "FL_FIELD_17");
		fl_field_17.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_17.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_17);

		DataMap fl_field_18 = new DataMap();
		fl_field_18.put("nomeColuna", "FL_FIELD_18");
		fl_field_18.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_18.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_18);

		DataMap fl_field_19 = new DataMap();
		fl_field_19.put("nomeColuna", "FL_FIELD_19");
		fl_field_19.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_19.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_19);

		// FL_FIELD_20 is at index 20: parameter 22 in single-entity calls, 22 and 63 in update
		// calls.
		DataMap fl_field_20 = new DataMap();
		fl_field_20.put("nomeColuna", "FL_FIELD_20");
		fl_field_20.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_20.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_20);

		DataMap fl_field_21 = new DataMap();
		fl_field_21.put("nomeColuna", "FL_FIELD_21");
		fl_field_21.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_21.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_21);

		DataMap fl_field_22 = new DataMap();
		fl_field_22.put("nomeColuna", "FL_FIELD_22");
		fl_field_22.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_22.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_22);

		DataMap fl_field_23 = new DataMap();
		fl_field_23.put("nomeColuna", "FL_FIELD_23");
		fl_field_23.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_23.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_23);

		DataMap fl_field_24 = new DataMap();
		fl_field_24.put("nomeColuna", "FL_FIELD_24");
		fl_field_24.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_24.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_24);

		// FL_FIELD_25 is at index 25: parameter 27 in single-entity calls, 27 and 68 in update
		// calls.
		DataMap fl_field_25 = new DataMap();
		fl_field_25.put("nomeColuna", "FL_FIELD_25");
		fl_field_25.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_25.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_25);

		DataMap fl_field_26 = new DataMap();
		fl_field_26.put("nomeColuna", "FL_FIELD_26");
		fl_field_26.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_26.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_26);

		DataMap fl_field_27 = new DataMap();
		fl_field_27.put("nomeColuna", "FL_FIELD_27");
		fl_field_27.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_27.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_27);

		DataMap fl_field_28 = new DataMap();
		fl_field_28.put("nomeColuna", "FL_FIELD_28");
		fl_field_28.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_28.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_28);

		DataMap fl_field_29 = new DataMap();
		fl_field_29.put("nomeColuna", "FL_FIELD_29");
		fl_field_29.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_29.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_29);

		// FL_FIELD_30 is at index 30: parameter 32 in single-entity calls, 32 and 73 in update
		// calls.
		DataMap fl_field_30 = new DataMap();
		fl_field_30.put("nomeColuna", "FL_FIELD_30");
		fl_field_30.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_30.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_30);

		DataMap fl_field_31 = new DataMap();
		fl_field_31.put("nomeColuna", "FL_FIELD_31");
		fl_field_31.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_31.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_31);

		DataMap fl_field_32 = new DataMap();
		fl_field_32.put("nomeColuna", "FL_FIELD_32");
		fl_field_32.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_32.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_32);

		DataMap fl_field_33 = new DataMap();
		fl_field_33.put("nomeColuna", "FL_FIELD_33");
		fl_field_33.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_33.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_33);

		DataMap fl_field_34 = new DataMap();
		fl_field_34.put("nomeColuna", "FL_FIELD_34");
		fl_field_34.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_34.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_34);

		// FL_FIELD_35 is at index 35: parameter 37 in single-entity calls, 37 and 78 in update
		// calls.
		DataMap fl_field_35 = new DataMap();
		fl_field_35.put("nomeColuna", "FL_FIELD_35");
		fl_field_35.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_35.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_35);

		DataMap fl_field_36 = new DataMap();
		fl_field_36.put("nomeColuna", "FL_FIELD_36");
		fl_field_36.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_36.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_36);

		DataMap fl_field_37 = new DataMap();
		fl_field_37.put("nomeColuna", "FL_FIELD_37");
		fl_field_37.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_37.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_37);

		DataMap fl_field_38 = new DataMap();
		fl_field_38.put("nomeColuna", "FL_FIELD_38");
		fl_field_38.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_38.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_38);

		DataMap fl_field_39 = new DataMap();
		fl_field_39.put("nomeColuna", "FL_FIELD_39");
		fl_field_39.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_39.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_39);

		// FL_FIELD_40 is the last entry, index 40, matching the last placeholder of each call:
		// parameter 42 in single-entity calls and 83 in update calls.
		DataMap fl_field_40 = new DataMap();
		fl_field_40.put("nomeColuna", "FL_FIELD_40");
		fl_field_40.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_40.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_40);

		// Returns the list with 41 entries. Inserting a column anywhere but the end shifts every
		// later index, which would no longer line up with the fixed parameter positions of the
		// procedure calls.
		return listaColunas;
	}
	
	/**
	 * Resolves a message key to display text by testing it against 46 known keys in turn; the
	 * first equal key decides the result. For a known key, the catalog text wins whenever
	 * MensagemLyceum returns something other than the key itself; otherwise the hard-coded
	 * Portuguese default is returned. An unknown key comes back unchanged. chave must not be null,
	 * since the first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave)
	{
		
		{
		// Matching uses exact, case-sensitive String.equals, so a key that differs only by case or
		// whitespace falls through every test to the final return. The bare brace pairs around
		// each test open an empty scope and do not change control flow.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.campo.aluno.nao.informado"))
		{
			// A lookup that returns the key unchanged is taken to mean the catalog has no entry;
			// only a different string counts as a configured message.
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			// This default is used by validarNull when the required aluno value is missing and the
			// catalog has no distinct entry.
			return "Campo aluno não informado.";
		}
		}

		{
		// Raised by validarTamanhoCampos when aluno is longer than 20 characters.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		}

		{
		// This is the first of 40 length keys, one per FL_FIELD column. Each key and its default
		// differ only in the field number, and each is produced by the matching over-2000 check in
		// validarTamanhoCampos.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_11.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_11 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_12.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_12 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_13.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_13 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_14.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_14 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_15.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_15 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_16.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_16 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_17.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_17 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_18.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_18 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_19.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_19 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_20.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_20 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_21.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_21 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_22.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_22 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_23.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_23 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_24.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_24 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_25.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_25 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_26.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_26 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_27.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_27 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_28.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_28 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_29.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_29 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_30.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_30 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_31.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_31 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_32.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_32 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_33.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_33 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_34.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_34 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_35.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_35 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_36.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_36 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_37.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_37 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_38.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_38 não permitido.";
		}
		}

		{
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_39.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_39 não permitido.";
		}
		}

		{
		// This is the last length key. The four keys after it serve the primary-key and
		// foreign-key checks.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_40.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_40 não permitido.";
		}
		}

		{
		// Used by validarPrimaryKey in two cases: a removal whose stored key is null or absent
		// from the repository, and an update whose non-null new key is not found.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.flaluno.nao.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "FlAluno não cadastrado.";
		}
		}

		{
		// Used by validarPrimaryKey when an insertion carries a key the repository already holds.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.flaluno.ja.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "FlAluno já cadastrado.";
		}
		}

		{
		// This key is never written out literally anywhere else in the class.
		// validarForeignKeyFkFlAlunoAluno assembles it from operacao.toString(), and it matches
		// only when that text lowercases to insercao.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.flaluno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a FlAluno.";
		}
		}

		{
		// Matched by the same assembled key when operacao.toString() lowercases to alteracao, that
		// is, for updates that move a row to an aluno code absent from LY_ALUNO.
		if(chave.equals("lyceum.ly_fl_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.flaluno"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a FlAluno.";
		}
		}

		// Unknown keys come back as-is, so the exception text is then the raw key. For example,
		// this happens if the foreign-key check builds its key from an operation name other than
		// the two above.
		return chave;	
	}

	/**
	 * Método utilizado para validar se os campos obrigatórios de
	 * <code>Ly_fl_aluno</code> estão preenchidos.
	 * 
	 * @param entidade A instância de <code>Ly_fl_aluno</code> a ser salva.
	 * 
	 * @param validaIdentity Indica se os atributos do tipo 
	 * Identity devem ser considerados para a validação.
	 */
	protected void validarNull(Ly_fl_aluno entidade, boolean validaIdentity)
	{
		// Only aluno is mandatory here; all forty FL_FIELD columns may stay null. A value that
		// Validacoes.ehNullOuVazio flags ends validation with an exception, so
		// validarTamanhoCampos never runs for that entity in validarCampos.
		if(Validacoes.ehNullOuVazio(entidade.getAluno()))
		{
			// LyceumException must be unchecked, since none of these methods declares it, so it
			// propagates straight through validarCampos to its caller.
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.campo.aluno.nao.informado"));
		}
	}

	/**
	 * Método utilizado para validar se existem campos de
	 * <code>Ly_fl_aluno</code> com tamanhos acima do permitido.
	 * 
	 * @param entidade A instância de <code>Ly_fl_aluno</code> a ser salva.
	 */
	protected void validarTamanhoCampos(Ly_fl_aluno entidade)
	{
		// Null values are skipped, so this method never rejects a missing value; that is left to
		// validarNull. The comparison is strict: length 20 passes and 21 fails. Checks run in
		// column order and the first violation throws, so if aluno and FL_FIELD_05 are both too
		// long, only the aluno message reaches the caller.
		if(entidade.getAluno() != null && entidade.getAluno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// length() counts UTF-16 code units, not characters. A value of 1000 characters that each
		// need a surrogate pair measures 2000 and passes, while 1001 such characters measure 2002
		// and fail.
		if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		if(entidade.getFl_field_11() != null && entidade.getFl_field_11().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_11.nao.permitido"));
		}
		if(entidade.getFl_field_12() != null && entidade.getFl_field_12().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_12.nao.permitido"));
		}
		if(entidade.getFl_field_13() != null && entidade.getFl_field_13().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_13.nao.permitido"));
		}
		if(entidade.getFl_field_14() != null && entidade.getFl_field_14().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_14.nao.permitido"));
		}
		if(entidade.getFl_field_15() != null && entidade.getFl_field_15().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_15.nao.permitido"));
		}
		if(entidade.getFl_field_16() != null && entidade.getFl_field_16().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_16.nao.permitido"));
		}
		if(entidade.getFl_field_17() != null && entidade.getFl_field_17().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_17.nao.permitido"));
		}
		if(entidade.getFl_field_18() != null && entidade.getFl_field_18().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_18.nao.permitido"));
		}
		if(entidade.getFl_field_19() != null && entidade.getFl_field_19().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_19.nao.permitido"));
		}
		// From here to FL_FIELD_40, each check pairs a getter with the key naming the same field
		// number, and getErrorMessage holds a default for every one of those keys.
		if(entidade.getFl_field_20() != null && entidade.getFl_field_20().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_20.nao.permitido"));
		}
		if(entidade.getFl_field_21() != null && entidade.getFl_field_21().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_21.nao.permitido"));
		}
		if(entidade.getFl_field_22() != null && entidade.getFl_field_22().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_22.nao.permitido"));
		}
		if(entidade.getFl_field_23() != null && entidade.getFl_field_23().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_23.nao.permitido"));
		}
		if(entidade.getFl_field_24() != null && entidade.getFl_field_24().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_24.nao.permitido"));
		}
		if(entidade.getFl_field_25() != null && entidade.getFl_field_25().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_25.nao.permitido"));
		}
		if(entidade.getFl_field_26() != null && entidade.getFl_field_26().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_26.nao.permitido"));
		}
		if(entidade.getFl_field_27() != null && entidade.getFl_field_27().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_27.nao.permitido"));
		}
		if(entidade.getFl_field_28() != null && entidade.getFl_field_28().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_28.nao.permitido"));
		}
		if(entidade.getFl_field_29() != null && entidade.getFl_field_29().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_29.nao.permitido"));
		}
		if(entidade.getFl_field_30() != null && entidade.getFl_field_30().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_30.nao.permitido"));
		}
		if(entidade.getFl_field_31() != null && entidade.getFl_field_31().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_31.nao.permitido"));
		}
		if(entidade.getFl_field_32() != null && entidade.getFl_field_32().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_32.nao.permitido"));
		}
		if(entidade.getFl_field_33() != null && entidade.getFl_field_33().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_33.nao.permitido"));
		}
		if(entidade.getFl_field_34() != null && entidade.getFl_field_34().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_34.nao.permitido"));
		}
		if(entidade.getFl_field_35() != null && entidade.getFl_field_35().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_35.nao.permitido"));
		}
		if(entidade.getFl_field_36() != null && entidade.getFl_field_36().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_36.nao.permitido"));
		}
		if(entidade.getFl_field_37() != null && entidade.getFl_field_37().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_37.nao.permitido"));
		}
		if(entidade.getFl_field_38() != null && entidade.getFl_field_38().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_38.nao.permitido"));
		}
		if(entidade.getFl_field_39() != null && entidade.getFl_field_39().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_39.nao.permitido"));
		}
		// This is the last check. A row that gets past it has every non-null column within the
		// sizes that getDefinicaoColunas declares.
		if(entidade.getFl_field_40() != null && entidade.getFl_field_40().length() > 2000)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.tamanho.campo.fl_field_40.nao.permitido"));
		}
	}

	/**
	 * Chooses which instance to check for each operation. Insertion checks only the new instance
	 * and removal only the old one. Update checks the new instance fully before the old one, so
	 * when both are invalid the error describes the new values. Any other OperacaoDAO value passes
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ly_fl_aluno entidadeVelha, Ly_fl_aluno entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{
			// Insertion is the only path that passes false for validaIdentity.
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// For removal only entidadeVelha is examined. A stored row whose aluno is empty, or
			// whose columns exceed the limits, is refused deletion here.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// The old instance is still checked on update, so an update cannot start from a stored
			// row that already breaks these rules, even when the new values are valid.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the key against the repository with getPK and existePK, with a different rule per
	 * operation. Removal demands a non-null key that exists. Update only rejects a non-null new
	 * key that does not exist, so a null key passes. Insertion only rejects a non-null key that
	 * already exists, so a null key also passes. Other operations are not checked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_fl_aluno entidadeVelha, Ly_fl_aluno entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// The || short-circuits, so existePK is never called with a null key.
			if(entidadeVelha.getPK() == null ||
			!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_fl_aluno.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.flaluno.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// Update looks up the key of entidadeNova, not entidadeVelha; the old key is not
			// checked here.
			if(entidadeNova.getPK() != null &&
			!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_aluno.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.flaluno.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO)
		{
			// This is the update test with the existence result inverted: here, finding the key is
			// the failure.
			if(entidadeNova.getPK() != null &&
			this.getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_aluno.class))
			{
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_aluno.cadastro.flaluno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Método utilizado para validar a Foreign Key FkFlAlunoAluno da entidade 
	 * <code>Ly_fl_aluno</code>.
	 * 
	 * @param entidadeVelha A instância antiga de <code>Ly_fl_aluno</code>
	 * que representa o banco de dados.
	 * 
	 * @param entidadeNova A instância com as modificações feitas em
	 * <code>entidadeVelha</code>.
	 * 	
	 * @param operacao Define a operação de banco de dados sendo realizada.
	 */
	protected void validarForeignKeyFkFlAlunoAluno(Ly_fl_aluno entidadeVelha, Ly_fl_aluno entidadeNova, OperacaoDAO operacao)
	{
		// Removals and any other operation skip the foreign-key check entirely; only insertion and
		// update query LY_ALUNO.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null aluno is not looked up at all, and requiring it is left to validarNull. An
			// empty string is not null, so it does go to the query.
			if(entidadeNova.getAluno() == null)
			{
				return;
			}
			// On update, an unchanged aluno skips the lookup. entidadeNova.getAluno() is non-null
			// at this point, so calling equals is safe; a null old value never equals it, so the
			// query runs.
			if(operacao == OperacaoDAO.ALTERACAO &&
			entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
			{
				return;
			}
			// DISTINCT 1 yields at most one row, because only whether a row exists matters. The
			// named placeholder :aluno must match the map key put below.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE "
			+ " LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			// Only the new aluno value is bound; the old value plays no part in the lookup.
			params.put("aluno", entidadeNova.getAluno());
			// When existeRegistroSql reports no matching row, the operation is refused with an
			// exception.
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is assembled from the operation name. If operacao.toString() is
				// INSERCAO, the result is
				// lyceum.ly_fl_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.flaluno,
				// one of the keys getErrorMessage knows; ALTERACAO gives the alteracao variant.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_fl_aluno.cadastro.")
				.append(operacao.toString().toLowerCase())
				.append(".nao.permitida.nao.existe.aluno.associado.a.flaluno").toString()));
			}
		}
	}

	/**
	 * Runs the only foreign-key check defined in this class. Any further check has to be called
	 * from here too for it to take effect through this hook.
	 */
	@Override
	protected void validarForeignKey(Ly_fl_aluno entidadeVelha, Ly_fl_aluno entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkFlAlunoAluno(entidadeVelha, entidadeNova, operacao);		
	}

	/**
	 * Runs the stored procedure a_APrI_LY_FL_ALUNO, if present, with the entity's values as in-out
	 * parameters. After the call the entity holds whatever the procedure left in each parameter,
	 * so the procedure can change the values the caller goes on to use.
	 */
	@Override
	protected String executePrI(Ly_fl_aluno entidade)
	{
		// If the procedure is absent, the method returns null without preparing any call. A
		// procedure that runs returns its parameter-1 text instead, which may also be null.
		if(!existeEP("a_APrI_LY_FL_ALUNO"))
		{
			return null;
		}

		// The connection belongs to the repository and is not closed here. Only the statement is
		// closed, by the try-with-resources.
		Connection conn = this.getRepositorio().getConnection();

		// The empty-string start value never reaches the return. Every path that gets there has
		// overwritten it with parameter 1, and a failure throws instead.
		String erro = "";				
		// 42 placeholders: 1 for the error text, 1 for aluno and 40 for FL_FIELD_01 to
		// FL_FIELD_40. Adding a column means adding a placeholder, a setString, a
		// registerOutParameter and a read-back, all at matching positions.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is sent as SQL NULL and later read back as the error text.
			stmt.setString(1,null);
			// From here the positions follow getDefinicaoColunas: aluno at 2 and FL_FIELD_n at n +
			// 2, so FL_FIELD_17 is at 19.
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getFl_field_01());
			stmt.setString(4,entidade.getFl_field_02());
			stmt.setString(5,entidade.getFl_field_03());
			stmt.setString(6,entidade.getFl_field_04());
			stmt.setString(7,entidade.getFl_field_05());
			stmt.setString(8,entidade.getFl_field_06());
			stmt.setString(9,entidade.getFl_field_07());
			stmt.setString(10,entidade.getFl_field_08());
			stmt.setString(11,entidade.getFl_field_09());
			stmt.setString(12,entidade.getFl_field_10());
			stmt.setString(13,entidade.getFl_field_11());
			stmt.setString(14,entidade.getFl_field_12());
			stmt.setString(15,entidade.getFl_field_13());
			stmt.setString(16,entidade.getFl_field_14());
			stmt.setString(17,entidade.getFl_field_15());
			stmt.setString(18,entidade.getFl_field_16());
			stmt.setString(19,entidade.getFl_field_17());
			stmt.setString(20,entidade.getFl_field_18());
			stmt.setString(21,entidade.getFl_field_19());
			stmt.setString(22,entidade.getFl_field_20());
			stmt.setString(23,entidade.getFl_field_21());
			stmt.setString(24,entidade.getFl_field_22());
			stmt.setString(25,entidade.getFl_field_23());
			stmt.setString(26,entidade.getFl_field_24());
			stmt.setString(27,entidade.getFl_field_25());
			stmt.setString(28,entidade.getFl_field_26());
			stmt.setString(29,entidade.getFl_field_27());
			stmt.setString(30,entidade.getFl_field_28());
			stmt.setString(31,entidade.getFl_field_29());
			stmt.setString(32,entidade.getFl_field_30());
			stmt.setString(33,entidade.getFl_field_31());
			stmt.setString(34,entidade.getFl_field_32());
			stmt.setString(35,entidade.getFl_field_33());
			stmt.setString(36,entidade.getFl_field_34());
			stmt.setString(37,entidade.getFl_field_35());
			stmt.setString(38,entidade.getFl_field_36());
			stmt.setString(39,entidade.getFl_field_37());
			stmt.setString(40,entidade.getFl_field_38());
			stmt.setString(41,entidade.getFl_field_39());
			// The last input, FL_FIELD_40, is at 42 and matches the final placeholder; nothing is
			// bound past it.
			stmt.setString(42,entidade.getFl_field_40());

			// Registering each of the 42 set parameters as VARCHAR output makes them in-out
			// parameters in JDBC terms. The procedure sees the current values and may return new
			// ones.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			// Registrations must cover exactly the positions read back below, because JDBC
			// requires an output parameter to be registered before execution for its value to be
			// retrieved.
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);

			// Runs the procedure; any result sets it may produce are not read.
			stmt.execute();
			// getString returns null when the procedure leaves parameter 1 as SQL NULL, and that
			// null becomes the method's result.
			erro = stmt.getString(1);
			// Every field is overwritten from its parameter, changed or not, so a procedure that
			// sets a parameter to NULL clears that field in entidade.
			entidade.setAluno(stmt.getString(2));
			entidade.setFl_field_01(stmt.getString(3));
			entidade.setFl_field_02(stmt.getString(4));
			entidade.setFl_field_03(stmt.getString(5));
			entidade.setFl_field_04(stmt.getString(6));
			entidade.setFl_field_05(stmt.getString(7));
			entidade.setFl_field_06(stmt.getString(8));
			entidade.setFl_field_07(stmt.getString(9));
			entidade.setFl_field_08(stmt.getString(10));
			entidade.setFl_field_09(stmt.getString(11));
			entidade.setFl_field_10(stmt.getString(12));
			entidade.setFl_field_11(stmt.getString(13));
			entidade.setFl_field_12(stmt.getString(14));
			entidade.setFl_field_13(stmt.getString(15));
			entidade.setFl_field_14(stmt.getString(16));
			entidade.setFl_field_15(stmt.getString(17));
			entidade.setFl_field_16(stmt.getString(18));
			entidade.setFl_field_17(stmt.getString(19));
			entidade.setFl_field_18(stmt.getString(20));
			entidade.setFl_field_19(stmt.getString(21));
			entidade.setFl_field_20(stmt.getString(22));
			entidade.setFl_field_21(stmt.getString(23));
			entidade.setFl_field_22(stmt.getString(24));
			entidade.setFl_field_23(stmt.getString(25));
			entidade.setFl_field_24(stmt.getString(26));
			entidade.setFl_field_25(stmt.getString(27));
			entidade.setFl_field_26(stmt.getString(28));
			entidade.setFl_field_27(stmt.getString(29));
			entidade.setFl_field_28(stmt.getString(30));
			entidade.setFl_field_29(stmt.getString(31));
			entidade.setFl_field_30(stmt.getString(32));
			entidade.setFl_field_31(stmt.getString(33));
			entidade.setFl_field_32(stmt.getString(34));
			entidade.setFl_field_33(stmt.getString(35));
			entidade.setFl_field_34(stmt.getString(36));
			entidade.setFl_field_35(stmt.getString(37));
			entidade.setFl_field_36(stmt.getString(38));
			entidade.setFl_field_37(stmt.getString(39));
			entidade.setFl_field_38(stmt.getString(40));
			entidade.setFl_field_39(stmt.getString(41));
			// Once read back, entidade reflects the procedure's version of all 41 columns.
			entidade.setFl_field_40(stmt.getString(42));

		} catch (SQLException e) {
			// Any SQLException from preparing, binding, executing or reading ends here. It leaves
			// as an unchecked TechneApplicationException carrying only the exception's message,
			// and the statement is closed first by the try-with-resources.
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the procedure's parameter-1 text; interpreting it is left to the caller.
		return erro;
	}

	/**
	 * Uses the same call layout as executePrI for a_APoI_LY_FL_ALUNO, but only parameter 1 is
	 * output. The procedure can report text but cannot change the entity.
	 */
	@Override
	protected String executePoI(Ly_fl_aluno entidade)
	{
		// The class stores no result of this check; each call asks existeEP again.
		if(!existeEP("a_APoI_LY_FL_ALUNO"))
		{
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";				
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameters 2 to 42 carry the same values in the same positions as in executePrI,
			// here as plain inputs.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getFl_field_01());
			stmt.setString(4,entidade.getFl_field_02());
			stmt.setString(5,entidade.getFl_field_03());
			stmt.setString(6,entidade.getFl_field_04());
			stmt.setString(7,entidade.getFl_field_05());
			stmt.setString(8,entidade.getFl_field_06());
			stmt.setString(9,entidade.getFl_field_07());
			stmt.setString(10,entidade.getFl_field_08());
			stmt.setString(11,entidade.getFl_field_09());
			stmt.setString(12,entidade.getFl_field_10());
			stmt.setString(13,entidade.getFl_field_11());
			stmt.setString(14,entidade.getFl_field_12());
			stmt.setString(15,entidade.getFl_field_13());
			stmt.setString(16,entidade.getFl_field_14());
			stmt.setString(17,entidade.getFl_field_15());
			stmt.setString(18,entidade.getFl_field_16());
			stmt.setString(19,entidade.getFl_field_17());
			stmt.setString(20,entidade.getFl_field_18());
			stmt.setString(21,entidade.getFl_field_19());
			stmt.setString(22,entidade.getFl_field_20());
			stmt.setString(23,entidade.getFl_field_21());
			stmt.setString(24,entidade.getFl_field_22());
			stmt.setString(25,entidade.getFl_field_23());
			stmt.setString(26,entidade.getFl_field_24());
			stmt.setString(27,entidade.getFl_field_25());
			stmt.setString(28,entidade.getFl_field_26());
			stmt.setString(29,entidade.getFl_field_27());
			stmt.setString(30,entidade.getFl_field_28());
			stmt.setString(31,entidade.getFl_field_29());
			stmt.setString(32,entidade.getFl_field_30());
			stmt.setString(33,entidade.getFl_field_31());
			stmt.setString(34,entidade.getFl_field_32());
			stmt.setString(35,entidade.getFl_field_33());
			stmt.setString(36,entidade.getFl_field_34());
			stmt.setString(37,entidade.getFl_field_35());
			stmt.setString(38,entidade.getFl_field_36());
			stmt.setString(39,entidade.getFl_field_37());
			stmt.setString(40,entidade.getFl_field_38());
			stmt.setString(41,entidade.getFl_field_39());
			stmt.setString(42,entidade.getFl_field_40());


			// Only the error slot is registered. The 41 column values stay input-only, which is
			// why nothing is read back into entidade below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Runs the procedure; output other than parameter 1 is not read.
			stmt.execute();
			// erro is the only result taken from the call, and it may be null, as in executePrI.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			// Failures surface the same way as in executePrI, as TechneApplicationException with
			// the message only.
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls a_APrU_LY_FL_ALUNO with both versions of the row: old values first, then new ones,
	 * even though the method receives entidadeNova first. Only the new values are in-out, so the
	 * procedure can change what entidadeNova holds but not entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_fl_aluno entidadeNova, Ly_fl_aluno entidadeVelha)
	{
		// As in the single-entity calls, a missing procedure yields null with no call prepared.
		if(!existeEP("a_APrU_LY_FL_ALUNO"))
		{
			return null;
		}

		// Uses the same repository connection as the other calls, which stays open after the
		// statement closes.
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";				
		// 83 placeholders: 1 error slot, 41 old column values at 2 to 42, and 41 new column values
		// at 43 to 83. A new column adds two placeholders and shifts every new-value position by
		// one.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// This is the error slot, sent as SQL NULL as in the single-entity calls.
			stmt.setString(1,null);
			// Old values use the single-entity positions: aluno at 2 and FL_FIELD_n at n + 2.
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getFl_field_01());
			stmt.setString(4,entidadeVelha.getFl_field_02());
			stmt.setString(5,entidadeVelha.getFl_field_03());
			stmt.setString(6,entidadeVelha.getFl_field_04());
			stmt.setString(7,entidadeVelha.getFl_field_05());
			stmt.setString(8,entidadeVelha.getFl_field_06());
			stmt.setString(9,entidadeVelha.getFl_field_07());
			stmt.setString(10,entidadeVelha.getFl_field_08());
			stmt.setString(11,entidadeVelha.getFl_field_09());
			stmt.setString(12,entidadeVelha.getFl_field_10());
			stmt.setString(13,entidadeVelha.getFl_field_11());
			stmt.setString(14,entidadeVelha.getFl_field_12());
			stmt.setString(15,entidadeVelha.getFl_field_13());
			stmt.setString(16,entidadeVelha.getFl_field_14());
			stmt.setString(17,entidadeVelha.getFl_field_15());
			stmt.setString(18,entidadeVelha.getFl_field_16());
			stmt.setString(19,entidadeVelha.getFl_field_17());
			stmt.setString(20,entidadeVelha.getFl_field_18());
			stmt.setString(21,entidadeVelha.getFl_field_19());
			stmt.setString(22,entidadeVelha.getFl_field_20());
			stmt.setString(23,entidadeVelha.getFl_field_21());
			stmt.setString(24,entidadeVelha.getFl_field_22());
			stmt.setString(25,entidadeVelha.getFl_field_23());
			stmt.setString(26,entidadeVelha.getFl_field_24());
			stmt.setString(27,entidadeVelha.getFl_field_25());
			stmt.setString(28,entidadeVelha.getFl_field_26());
			stmt.setString(29,entidadeVelha.getFl_field_27());
			stmt.setString(30,entidadeVelha.getFl_field_28());
			stmt.setString(31,entidadeVelha.getFl_field_29());
			stmt.setString(32,entidadeVelha.getFl_field_30());
			stmt.setString(33,entidadeVelha.getFl_field_31());
			stmt.setString(34,entidadeVelha.getFl_field_32());
			stmt.setString(35,entidadeVelha.getFl_field_33());
			stmt.setString(36,entidadeVelha.getFl_field_34());
			stmt.setString(37,entidadeVelha.getFl_field_35());
			stmt.setString(38,entidadeVelha.getFl_field_36());
			stmt.setString(39,entidadeVelha.getFl_field_37());
			stmt.setString(40,entidadeVelha.getFl_field_38());
			stmt.setString(41,entidadeVelha.getFl_field_39());
			stmt.setString(42,entidadeVelha.getFl_field_40());
			// New values start at 43: aluno at 43 and FL_FIELD_n at n + 43, so FL_FIELD_10 is at
			// 53 and FL_FIELD_40 at 83.
			stmt.setString(43,entidadeNova.getAluno());
			stmt.setString(44,entidadeNova.getFl_field_01());
			stmt.setString(45,entidadeNova.getFl_field_02());
			stmt.setString(46,entidadeNova.getFl_field_03());
			stmt.setString(47,entidadeNova.getFl_field_04());
			stmt.setString(48,entidadeNova.getFl_field_05());
			stmt.setString(49,entidadeNova.getFl_field_06());
			stmt.setString(50,entidadeNova.getFl_field_07());
			stmt.setString(51,entidadeNova.getFl_field_08());
			stmt.setString(52,entidadeNova.getFl_field_09());
			stmt.setString(53,entidadeNova.getFl_field_10());
			stmt.setString(54,entidadeNova.getFl_field_11());
			stmt.setString(55,entidadeNova.getFl_field_12());
			stmt.setString(56,entidadeNova.getFl_field_13());
			stmt.setString(57,entidadeNova.getFl_field_14());
			stmt.setString(58,entidadeNova.getFl_field_15());
			stmt.setString(59,entidadeNova.getFl_field_16());
			stmt.setString(60,entidadeNova.getFl_field_17());
			stmt.setString(61,entidadeNova.getFl_field_18());
			stmt.setString(62,entidadeNova.getFl_field_19());
			stmt.setString(63,entidadeNova.getFl_field_20());
			stmt.setString(64,entidadeNova.getFl_field_21());
			stmt.setString(65,entidadeNova.getFl_field_22());
			stmt.setString(66,entidadeNova.getFl_field_23());
			stmt.setString(67,entidadeNova.getFl_field_24());
			stmt.setString(68,entidadeNova.getFl_field_25());
			stmt.setString(69,entidadeNova.getFl_field_26());
			stmt.setString(70,entidadeNova.getFl_field_27());
			stmt.setString(71,entidadeNova.getFl_field_28());
			stmt.setString(72,entidadeNova.getFl_field_29());
			stmt.setString(73,entidadeNova.getFl_field_30());
			stmt.setString(74,entidadeNova.getFl_field_31());
			stmt.setString(75,entidadeNova.getFl_field_32());
			stmt.setString(76,entidadeNova.getFl_field_33());
			stmt.setString(77,entidadeNova.getFl_field_34());
			stmt.setString(78,entidadeNova.getFl_field_35());
			stmt.setString(79,entidadeNova.getFl_field_36());
			stmt.setString(80,entidadeNova.getFl_field_37());
			stmt.setString(81,entidadeNova.getFl_field_38());
			stmt.setString(82,entidadeNova.getFl_field_39());
			// FL_FIELD_40's new value takes the last position, 83.
			stmt.setString(83,entidadeNova.getFl_field_40());


			// Output registration covers parameter 1 and positions 43 to 83 only. Positions 2 to
			// 42 stay plain inputs, so the procedure cannot hand back old values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(61, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(71, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(73, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(76, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(82, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(83, java.sql.Types.VARCHAR);

			// Runs the procedure. Afterwards, parameter 1 and the 41 new-value positions hold what
			// the procedure left there.
			stmt.execute();
			// Error text as in executePrI, null when the procedure leaves it as SQL NULL.
			erro = stmt.getString(1);
			// Read-back fills entidadeNova only, copying position n + 43 into FL_FIELD_n;
			// entidadeVelha is left exactly as passed in.
			entidadeNova.setAluno(stmt.getString(43));
			entidadeNova.setFl_field_01(stmt.getString(44));
			entidadeNova.setFl_field_02(stmt.getString(45));
			entidadeNova.setFl_field_03(stmt.getString(46));
			entidadeNova.setFl_field_04(stmt.getString(47));
			entidadeNova.setFl_field_05(stmt.getString(48));
			entidadeNova.setFl_field_06(stmt.getString(49));
			entidadeNova.setFl_field_07(stmt.getString(50));
			entidadeNova.setFl_field_08(stmt.getString(51));
			entidadeNova.setFl_field_09(stmt.getString(52));
			entidadeNova.setFl_field_10(stmt.getString(53));
			entidadeNova.setFl_field_11(stmt.getString(54));
			entidadeNova.setFl_field_12(stmt.getString(55));
			entidadeNova.setFl_field_13(stmt.getString(56));
			entidadeNova.setFl_field_14(stmt.getString(57));
			entidadeNova.setFl_field_15(stmt.getString(58));
			entidadeNova.setFl_field_16(stmt.getString(59));
			entidadeNova.setFl_field_17(stmt.getString(60));
			entidadeNova.setFl_field_18(stmt.getString(61));
			entidadeNova.setFl_field_19(stmt.getString(62));
			entidadeNova.setFl_field_20(stmt.getString(63));
			entidadeNova.setFl_field_21(stmt.getString(64));
			entidadeNova.setFl_field_22(stmt.getString(65));
			entidadeNova.setFl_field_23(stmt.getString(66));
			entidadeNova.setFl_field_24(stmt.getString(67));
			entidadeNova.setFl_field_25(stmt.getString(68));
			entidadeNova.setFl_field_26(stmt.getString(69));
			entidadeNova.setFl_field_27(stmt.getString(70));
			entidadeNova.setFl_field_28(stmt.getString(71));
			entidadeNova.setFl_field_29(stmt.getString(72));
			entidadeNova.setFl_field_30(stmt.getString(73));
			entidadeNova.setFl_field_31(stmt.getString(74));
			entidadeNova.setFl_field_32(stmt.getString(75));
			entidadeNova.setFl_field_33(stmt.getString(76));
			entidadeNova.setFl_field_34(stmt.getString(77));
			entidadeNova.setFl_field_35(stmt.getString(78));
			entidadeNova.setFl_field_36(stmt.getString(79));
			entidadeNova.setFl_field_37(stmt.getString(80));
			entidadeNova.setFl_field_38(stmt.getString(81));
			entidadeNova.setFl_field_39(stmt.getString(82));
			// entidadeNova now carries the procedure's version of all 41 new values.
			entidadeNova.setFl_field_40(stmt.getString(83));

		} catch (SQLException e) {
			// SQLException handling matches the single-entity calls: the exception leaves as
			// TechneApplicationException with the message only.
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls a_APoU_LY_FL_ALUNO with the same 83-parameter old-then-new layout as executePrU. Only
	 * parameter 1 is output, so neither entity is modified and only the returned text carries the
	 * procedure's outcome.
	 */
	@Override
	protected String executePoU(Ly_fl_aluno entidadeNova, Ly_fl_aluno entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_FL_ALUNO"))
		{
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";				
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameters 1 to 83 are bound exactly as in executePrU, so a column change there must
			// be mirrored here.
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getFl_field_01());
			stmt.setString(4,entidadeVelha.getFl_field_02());
			stmt.setString(5,entidadeVelha.getFl_field_03());
			stmt.setString(6,entidadeVelha.getFl_field_04());
			stmt.setString(7,entidadeVelha.getFl_field_05());
			stmt.setString(8,entidadeVelha.getFl_field_06());
			stmt.setString(9,entidadeVelha.getFl_field_07());
			stmt.setString(10,entidadeVelha.getFl_field_08());
			stmt.setString(11,entidadeVelha.getFl_field_09());
			stmt.setString(12,entidadeVelha.getFl_field_10());
			stmt.setString(13,entidadeVelha.getFl_field_11());
			stmt.setString(14,entidadeVelha.getFl_field_12());
			stmt.setString(15,entidadeVelha.getFl_field_13());
			stmt.setString(16,entidadeVelha.getFl_field_14());
			stmt.setString(17,entidadeVelha.getFl_field_15());
			stmt.setString(18,entidadeVelha.getFl_field_16());
			stmt.setString(19,entidadeVelha.getFl_field_17());
			stmt.setString(20,entidadeVelha.getFl_field_18());
			stmt.setString(21,entidadeVelha.getFl_field_19());
			stmt.setString(22,entidadeVelha.getFl_field_20());
			stmt.setString(23,entidadeVelha.getFl_field_21());
			stmt.setString(24,entidadeVelha.getFl_field_22());
			stmt.setString(25,entidadeVelha.getFl_field_23());
			stmt.setString(26,entidadeVelha.getFl_field_24());
			stmt.setString(27,entidadeVelha.getFl_field_25());
			stmt.setString(28,entidadeVelha.getFl_field_26());
			stmt.setString(29,entidadeVelha.getFl_field_27());
			stmt.setString(30,entidadeVelha.getFl_field_28());
			stmt.setString(31,entidadeVelha.getFl_field_29());
			stmt.setString(32,entidadeVelha.getFl_field_30());
			stmt.setString(33,entidadeVelha.getFl_field_31());
			stmt.setString(34,entidadeVelha.getFl_field_32());
			stmt.setString(35,entidadeVelha.getFl_field_33());
			stmt.setString(36,entidadeVelha.getFl_field_34());
			stmt.setString(37,entidadeVelha.getFl_field_35());
			stmt.setString(38,entidadeVelha.getFl_field_36());
			stmt.setString(39,entidadeVelha.getFl_field_37());
			stmt.setString(40,entidadeVelha.getFl_field_38());
			stmt.setString(41,entidadeVelha.getFl_field_39());
			stmt.setString(42,entidadeVelha.getFl_field_40());
			// New values again start at 43, with aluno first.
			stmt.setString(43,entidadeNova.getAluno());
			stmt.setString(44,entidadeNova.getFl_field_01());
			stmt.setString(45,entidadeNova.getFl_field_02());
			stmt.setString(46,entidadeNova.getFl_field_03());
			stmt.setString(47,entidadeNova.getFl_field_04());
			stmt.setString(48,entidadeNova.getFl_field_05());
			stmt.setString(49,entidadeNova.getFl_field_06());
			stmt.setString(50,entidadeNova.getFl_field_07());
			stmt.setString(51,entidadeNova.getFl_field_08());
			stmt.setString(52,entidadeNova.getFl_field_09());
			stmt.setString(53,entidadeNova.getFl_field_10());
			stmt.setString(54,entidadeNova.getFl_field_11());
			stmt.setString(55,entidadeNova.getFl_field_12());
			stmt.setString(56,entidadeNova.getFl_field_13());
			stmt.setString(57,entidadeNova.getFl_field_14());
			stmt.setString(58,entidadeNova.getFl_field_15());
			stmt.setString(59,entidadeNova.getFl_field_16());
			stmt.setString(60,entidadeNova.getFl_field_17());
			stmt.setString(61,entidadeNova.getFl_field_18());
			stmt.setString(62,entidadeNova.getFl_field_19());
			stmt.setString(63,entidadeNova.getFl_field_20());
			stmt.setString(64,entidadeNova.getFl_field_21());
			stmt.setString(65,entidadeNova.getFl_field_22());
			stmt.setString(66,entidadeNova.getFl_field_23());
			stmt.setString(67,entidadeNova.getFl_field_24());
			stmt.setString(68,entidadeNova.getFl_field_25());
			stmt.setString(69,entidadeNova.getFl_field_26());
			stmt.setString(70,entidadeNova.getFl_field_27());
			stmt.setString(71,entidadeNova.getFl_field_28());
			stmt.setString(72,entidadeNova.getFl_field_29());
			stmt.setString(73,entidadeNova.getFl_field_30());
			stmt.setString(74,entidadeNova.getFl_field_31());
			stmt.setString(75,entidadeNova.getFl_field_32());
			stmt.setString(76,entidadeNova.getFl_field_33());
			stmt.setString(77,entidadeNova.getFl_field_34());
			stmt.setString(78,entidadeNova.getFl_field_35());
			stmt.setString(79,entidadeNova.getFl_field_36());
			stmt.setString(80,entidadeNova.getFl_field_37());
			stmt.setString(81,entidadeNova.getFl_field_38());
			stmt.setString(82,entidadeNova.getFl_field_39());
			stmt.setString(83,entidadeNova.getFl_field_40());

			// The new-value positions are not registered, so, unlike in executePrU, the
			// procedure's changes to them never reach entidadeNova.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls a_APrD_LY_FL_ALUNO with the 42-parameter layout of executePrI and the same in-out
	 * treatment: after the call, the entity holds what the procedure left in each parameter.
	 */
	@Override
	protected String executePrD(Ly_fl_aluno entidade)
	{
		// An absent procedure gives null without preparing any call.
		if(!existeEP("a_APrD_LY_FL_ALUNO"))
		{
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";				
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Error slot plus 41 column values, in the same positions as in executePrI.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getFl_field_01());
			stmt.setString(4,entidade.getFl_field_02());
			stmt.setString(5,entidade.getFl_field_03());
			stmt.setString(6,entidade.getFl_field_04());
			stmt.setString(7,entidade.getFl_field_05());
			stmt.setString(8,entidade.getFl_field_06());
			stmt.setString(9,entidade.getFl_field_07());
			stmt.setString(10,entidade.getFl_field_08());
			stmt.setString(11,entidade.getFl_field_09());
			stmt.setString(12,entidade.getFl_field_10());
			stmt.setString(13,entidade.getFl_field_11());
			stmt.setString(14,entidade.getFl_field_12());
			stmt.setString(15,entidade.getFl_field_13());
			stmt.setString(16,entidade.getFl_field_14());
			stmt.setString(17,entidade.getFl_field_15());
			stmt.setString(18,entidade.getFl_field_16());
			stmt.setString(19,entidade.getFl_field_17());
			stmt.setString(20,entidade.getFl_field_18());
			stmt.setString(21,entidade.getFl_field_19());
			stmt.setString(22,entidade.getFl_field_20());
			stmt.setString(23,entidade.getFl_field_21());
			stmt.setString(24,entidade.getFl_field_22());
			stmt.setString(25,entidade.getFl_field_23());
			stmt.setString(26,entidade.getFl_field_24());
			stmt.setString(27,entidade.getFl_field_25());
			stmt.setString(28,entidade.getFl_field_26());
			stmt.setString(29,entidade.getFl_field_27());
			stmt.setString(30,entidade.getFl_field_28());
			stmt.setString(31,entidade.getFl_field_29());
			stmt.setString(32,entidade.getFl_field_30());
			stmt.setString(33,entidade.getFl_field_31());
			stmt.setString(34,entidade.getFl_field_32());
			stmt.setString(35,entidade.getFl_field_33());
			stmt.setString(36,entidade.getFl_field_34());
			stmt.setString(37,entidade.getFl_field_35());
			stmt.setString(38,entidade.getFl_field_36());
			stmt.setString(39,entidade.getFl_field_37());
			stmt.setString(40,entidade.getFl_field_38());
			stmt.setString(41,entidade.getFl_field_39());
			stmt.setString(42,entidade.getFl_field_40());


			// All 42 positions are registered as output, so every column is in-out, as in
			// executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Overwrites each field of entidade, so a NULL left by the procedure clears that
			// field.
			entidade.setAluno(stmt.getString(2));
			entidade.setFl_field_01(stmt.getString(3));
			entidade.setFl_field_02(stmt.getString(4));
			entidade.setFl_field_03(stmt.getString(5));
			entidade.setFl_field_04(stmt.getString(6));
			entidade.setFl_field_05(stmt.getString(7));
			entidade.setFl_field_06(stmt.getString(8));
			entidade.setFl_field_07(stmt.getString(9));
			entidade.setFl_field_08(stmt.getString(10));
			entidade.setFl_field_09(stmt.getString(11));
			entidade.setFl_field_10(stmt.getString(12));
			entidade.setFl_field_11(stmt.getString(13));
			entidade.setFl_field_12(stmt.getString(14));
			entidade.setFl_field_13(stmt.getString(15));
			entidade.setFl_field_14(stmt.getString(16));
			entidade.setFl_field_15(stmt.getString(17));
			entidade.setFl_field_16(stmt.getString(18));
			entidade.setFl_field_17(stmt.getString(19));
			entidade.setFl_field_18(stmt.getString(20));
			entidade.setFl_field_19(stmt.getString(21));
			entidade.setFl_field_20(stmt.getString(22));
			entidade.setFl_field_21(stmt.getString(23));
			entidade.setFl_field_22(stmt.getString(24));
			entidade.setFl_field_23(stmt.getString(25));
			entidade.setFl_field_24(stmt.getString(26));
			entidade.setFl_field_25(stmt.getString(27));
			entidade.setFl_field_26(stmt.getString(28));
			entidade.setFl_field_27(stmt.getString(29));
			entidade.setFl_field_28(stmt.getString(30));
			entidade.setFl_field_29(stmt.getString(31));
			entidade.setFl_field_30(stmt.getString(32));
			entidade.setFl_field_31(stmt.getString(33));
			entidade.setFl_field_32(stmt.getString(34));
			entidade.setFl_field_33(stmt.getString(35));
			entidade.setFl_field_34(stmt.getString(36));
			entidade.setFl_field_35(stmt.getString(37));
			entidade.setFl_field_36(stmt.getString(38));
			entidade.setFl_field_37(stmt.getString(39));
			entidade.setFl_field_38(stmt.getString(40));
			entidade.setFl_field_39(stmt.getString(41));
			// After this, entidade holds the procedure's version of every column.
			entidade.setFl_field_40(stmt.getString(42));

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the parameter-1 text, or null if the procedure set none.
		return erro;
	}

	/**
	 * Calls a_APoD_LY_FL_ALUNO with the 42-parameter layout. Like executePoI, it registers only
	 * parameter 1 as output, so the call does not change the entity passed in.
	 */
	@Override
	protected String executePoD(Ly_fl_aluno entidade)
	{
		if(!existeEP("a_APoD_LY_FL_ALUNO"))
		{
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";				
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FL_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Bindings mirror executePrD position for position.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getFl_field_01());
			stmt.setString(4,entidade.getFl_field_02());
			stmt.setString(5,entidade.getFl_field_03());
			stmt.setString(6,entidade.getFl_field_04());
			stmt.setString(7,entidade.getFl_field_05());
			stmt.setString(8,entidade.getFl_field_06());
			stmt.setString(9,entidade.getFl_field_07());
			stmt.setString(10,entidade.getFl_field_08());
			stmt.setString(11,entidade.getFl_field_09());
			stmt.setString(12,entidade.getFl_field_10());
			stmt.setString(13,entidade.getFl_field_11());
			stmt.setString(14,entidade.getFl_field_12());
			stmt.setString(15,entidade.getFl_field_13());
			stmt.setString(16,entidade.getFl_field_14());
			stmt.setString(17,entidade.getFl_field_15());
			stmt.setString(18,entidade.getFl_field_16());
			stmt.setString(19,entidade.getFl_field_17());
			stmt.setString(20,entidade.getFl_field_18());
			stmt.setString(21,entidade.getFl_field_19());
			stmt.setString(22,entidade.getFl_field_20());
			stmt.setString(23,entidade.getFl_field_21());
			stmt.setString(24,entidade.getFl_field_22());
			stmt.setString(25,entidade.getFl_field_23());
			stmt.setString(26,entidade.getFl_field_24());
			stmt.setString(27,entidade.getFl_field_25());
			stmt.setString(28,entidade.getFl_field_26());
			stmt.setString(29,entidade.getFl_field_27());
			stmt.setString(30,entidade.getFl_field_28());
			stmt.setString(31,entidade.getFl_field_29());
			stmt.setString(32,entidade.getFl_field_30());
			stmt.setString(33,entidade.getFl_field_31());
			stmt.setString(34,entidade.getFl_field_32());
			stmt.setString(35,entidade.getFl_field_33());
			stmt.setString(36,entidade.getFl_field_34());
			stmt.setString(37,entidade.getFl_field_35());
			stmt.setString(38,entidade.getFl_field_36());
			stmt.setString(39,entidade.getFl_field_37());
			stmt.setString(40,entidade.getFl_field_38());
			stmt.setString(41,entidade.getFl_field_39());
			stmt.setString(42,entidade.getFl_field_40());


			// Only the error slot is output; column values are inputs here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The result is null both when the procedure does not exist and when it leaves parameter 1
		// as SQL NULL, so the return value alone cannot tell the two cases apart.
		return erro;
	}
}
